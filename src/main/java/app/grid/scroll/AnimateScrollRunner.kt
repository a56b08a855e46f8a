package app.grid.scroll

import animation.GridScroller
import animation.ScrollAnimator
import animation.ScrollJobLauncher
import animation.ScrollSpecs
import animation.ScrollStep
import animation.ScrollTarget
import coroutines.CoroutineScopeHolder
import app.lambdas.NavBackStackEntry

/**
 * Moves the scroller to [item] when it is not the target yet; otherwise animates
 * the current progress back to zero over the matching share of the target's duration.
 */
class AnimateScrollRunner(
    val scroller: GridScroller,
    val item: NavBackStackEntry,
    val target: ScrollTarget
) {
    suspend fun CoroutineScopeHolder.run() {
        val scrollerItem = scroller.targetState.value
        if (scrollerItem != item) {
            // With no target set there is nothing to move toward, so the call ends without
            // launching.
            val scrollerTarget = scroller.target ?: return
            ScrollJobLauncher.launchLocked(scroller.mutex, ScrollStep(item, null, null, scroller, scrollerTarget))
        } else {
            // nanoseconds to milliseconds
            val maxMovingMs = (target.durationNanos.value as Number).toLong() / 1_000_000
            val progress = scroller.progress
            val maturedScrolledL = progress.floatValue()
            // The duration shrinks with the remaining progress: 0.5 of a 400 ms maximum gives 200
            // ms.
            val spec = ScrollSpecs.ofDuration((progress.floatValue() * maxMovingMs).toInt())
            // Kind 0 of the renderer receives each animated value; values above zero scroll, and
            // the final 0f starts the move to the target.
            ScrollAnimator.animate(
                maturedScrolledL,
                0f,
                spec,
                LazyGridContentRenderer(this, scroller, item, 0)
            )
        }
    }
}
