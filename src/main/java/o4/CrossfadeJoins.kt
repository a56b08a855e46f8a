// Joins the shrunk o4.n_2 (Crossfade's file) onto Compose animation's Crossfade in compiled form.
package o4

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

object n_2 {
    /** Offset(x, y), packed. */
    @JvmStatic
    fun c(x: Float, y: Float): Long = androidx.compose.ui.geometry.Offset(x, y).packedValue

    /** lerp(start, stop, fraction) of packed offsets. */
    @JvmStatic
    fun l(start: Long, stop: Long, fraction: Float): Long =
        androidx.compose.ui.geometry.lerp(androidx.compose.ui.geometry.Offset(start), androidx.compose.ui.geometry.Offset(stop), fraction).packedValue

    /** Crossfade(targetState, modifier, animationSpec, label, content); defaults bits 1 and 2 keep the modifier and a tween. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        targetState: Any?, modifier: Modifier?, animationSpec: FiniteAnimationSpec<Float>?, label: String, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            Crossfade(
                targetState, if (defaults and 2 == 0) modifier!! else Modifier,
                if (defaults and 4 == 0) animationSpec!! else tween(), label,
            ) { (content as ComposableLambda).invoke(it, currentComposer, 0) }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
