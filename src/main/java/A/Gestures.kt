// Joins the shrunk A names onto Compose foundation's gestures (org.jetbrains.compose.foundation).
package A

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy as gesturesAnimateScrollBy

/**
 * The scroll state that the animateScrollBy extension below drives; the call returns the distance
 * the animation actually consumed.
 */
typealias T0_2 = ScrollableState
/**
 * The axis along which a scrollable moves.
 */
typealias o0_2 = Orientation
/**
 * The behaviour that carries motion on after a drag ends.
 */
typealias v_2 = FlingBehavior

/** animateScrollBy(value, animationSpec) */
suspend fun ScrollableState.animateScrollBy(value: Float, animationSpec: androidx.compose.animation.core.AnimationSpec<Float>): Float =
    gesturesAnimateScrollBy(value, animationSpec)
