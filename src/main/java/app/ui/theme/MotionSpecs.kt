package app.ui.theme

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset

/** The app's shared motion: slides and fades take the 400 ms tween its other layouts use. */
object MotionSpecs {
    val slideSpec: FiniteAnimationSpec<IntOffset> = tween(400)
    val fadeSpec: FiniteAnimationSpec<Float> = tween(400)
}
