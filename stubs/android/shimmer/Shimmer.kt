// Stand-in for the compose shimmer library (its theme, style and bounds), which is not served for the JVM:
// only the members the app calls, doing the same work.
package shimmer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How a shimmer looks and moves. */
class ShimmerTheme(
    val animationSpec: AnimationSpec<Float>,
    val blendMode: BlendMode,
    val rotation: Float,
    val shimmerWidth: Dp,
)

val defaultShimmerTheme = ShimmerTheme(
    animationSpec = infiniteRepeatable(tween(800, 1500, LinearEasing), RepeatMode.Restart),
    blendMode = BlendMode.DstIn,
    rotation = 15f,
    shimmerWidth = 400.dp,
)

val LocalShimmerTheme = staticCompositionLocalOf { defaultShimmerTheme }

/** The running effect: [progress] goes from 0 to 1 along [animationSpec] once started. */
class ShimmerStyle(
    val animationSpec: AnimationSpec<Float>,
    val blendMode: BlendMode,
    val rotation: Float,
    val shimmerWidth: Float,
) {
    private val animatable = Animatable(0f)
    val progress: Float get() = animatable.value

    suspend fun startAnimation() {
        animatable.snapTo(0f)
        animatable.animateTo(1f, animationSpec)
    }
}

/** The area a shimmer spans. */
sealed interface ShimmerBounds
object ZeroBounds : ShimmerBounds
object NoBounds : ShimmerBounds
object ScreenBounds : ShimmerBounds

/** The current bounds (null: the shimmered view's own bounds). */
class BoundsState(initial: Rect?) {
    val state: MutableState<Rect?> = mutableStateOf(initial)
    fun update(bounds: Rect?) {
        if (state.value != bounds) state.value = bounds
    }
}

class ShimmerBoundsHolder(val theme: ShimmerTheme, val style: ShimmerStyle, bounds: Rect?) {
    val boundsState = BoundsState(bounds)
}
