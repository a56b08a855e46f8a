/*
 * Applies one animation value to the scroller. A positive offset scrolls at the current state,
 * zero launches a locked animation job toward item, and a negative offset does nothing.
 */
package app.grid.scroll

import animation.AnimationHelper
import animation.GridScroller
import animation.ScrollJobLauncher
import coroutines.CoroutineScopeHolder
import app.lambdas.NavBackStackEntry

class OffsetScrollRunner(
    val offset: Float,
    val scroller: GridScroller,
    val item: NavBackStackEntry,
) {
    suspend fun CoroutineScopeHolder.run() {
        // At most one of the two checks applies, since offset cannot be both positive and zero.
        if (offset > 0f) scroller.scrollTo(offset, scroller.currentState.value)
        if (offset == 0f) {
            val scrollerTarget = scroller.target
            // Nothing to do when both the target and the current state already are the item.
            if (scrollerTarget != null && !(scroller.targetState.value == item && scroller.currentState.value == item)) {
                ScrollJobLauncher.launchLocked(scroller.mutex, AnimationHelper(scroller, item, scrollerTarget, null))
            }
        }
    }
}
