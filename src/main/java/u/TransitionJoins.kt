// Joins the shrunk u.I_2 (EnterExitTransition's builders) onto Compose animation: slides and fades; u.n_2 is the
// AnimatedContentTransitionScope that a transition spec receives (its state type unknown where it is cast).
package u

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

typealias n_2 = AnimatedContentTransitionScope<*>

object I_2 {
    /** slideIn(animationSpec, initialOffset) */
    @JvmStatic
    fun i(initialOffset: (IntSize) -> IntOffset, spec: FiniteAnimationSpec<IntOffset>): EnterTransition = slideIn(spec, initialOffset)

    /** slideOut(animationSpec, targetOffset) */
    @JvmStatic
    fun k(targetOffset: (IntSize) -> IntOffset, spec: FiniteAnimationSpec<IntOffset>): ExitTransition = slideOut(spec, targetOffset)

    /** fadeIn(animationSpec); mask bit 1 keeps the initial alpha at 0. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(spec: FiniteAnimationSpec<Float>, defaults: Int): EnterTransition = fadeIn(spec)

    /** fadeOut(animationSpec); mask bit 1 keeps the target alpha at 0. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(spec: FiniteAnimationSpec<Float>, defaults: Int): ExitTransition = fadeOut(spec)

    /** slideInVertically(initialOffsetY) with the default spec */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun j(initialOffsetY: Function1<*, *>): EnterTransition = slideInVertically(initialOffsetY = initialOffsetY as (Int) -> Int)

    /** slideOutVertically(targetOffsetY) with the default spec */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun l(targetOffsetY: Function1<*, *>): ExitTransition = slideOutVertically(targetOffsetY = targetOffsetY as (Int) -> Int)
}

/** The scope a route's content runs in. */
typealias i_2 = androidx.compose.animation.AnimatedContentScope
