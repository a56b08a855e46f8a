/*
 * Draws one entry of a crossfade: invoke wraps a composable body and runs it on the caller's
 * composer, and the body reads the shared transition to fade this item's content in or out. With
 * no given spec, the fade uses tween()'s defaults.
 */
package crossfade

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import animationcore.AnimationSpec
import animationcore.Transition
import composables.ComposableLambdaImpl

/** One crossfade item: its content in a Box whose alpha animates to 1 while it is the target, else to 0. */
class ItemContentLambda(
    val state: Transition, val transitionSpec: AnimationSpec?, val item: Any?, val content: ComposableLambdaImpl?, val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The body is called as a function of a Composer and change bits, the shape a composable
     * lambda takes at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val alpha by state.transition.animateFloat({ transitionSpec ?: tween() }) { if (it == item) 1f else 0f }
            Box(Modifier.graphicsLayer { this.alpha = alpha }) {
                // With no content, the Box stays empty but still fades.
                content?.invoke(item, currentComposer, 0)
            }
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
