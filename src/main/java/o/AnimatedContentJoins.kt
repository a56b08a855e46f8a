// Joins the shrunk o.d1_2 (AnimatedContent's file) onto Compose animation: AnimatedContent in compiled form and togetherWith.
package o

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object d1_2 {
    /** enter togetherWith exit */
    @JvmStatic
    fun j(enter: EnterTransition, exit: ExitTransition): ContentTransform = enter togetherWith exit

    /**
     * AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content) in compiled
     * form; defaults bits 1, 2, 3 and 5 keep the modifier, transition, alignment and key at AnimatedContent's own.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        targetState: Any?, modifier: Modifier?, transitionSpec: Function1<*, *>?, contentAlignment: Alignment?, label: String,
        contentKey: Function1<*, *>?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        val mod = if (defaults and 2 == 0) modifier!! else Modifier
        val align = if (defaults and 8 == 0) contentAlignment!! else Alignment.TopStart
        val key = if (defaults and 32 == 0) contentKey as (Any?) -> Any? else { state: Any? -> state }
        val body: @Composable () -> Unit = {
            if (defaults and 4 == 0) {
                AnimatedContent(targetState, mod, transitionSpec as AnimatedContentTransitionScope<Any?>.() -> ContentTransform, align, label, key) {
                    (content as ComposableLambda).invoke(this, it, currentComposer, 0)
                }
            } else {
                AnimatedContent(targetState, mod, contentAlignment = align, label = label, contentKey = key) {
                    (content as ComposableLambda).invoke(this, it, currentComposer, 0)
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Modifier.alpha(alpha) (the icon of ComposableContentLambda's default variant, at 0.8). */
    @JvmStatic
    fun f(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
