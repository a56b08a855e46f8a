package app.grid.scroll

import animation.GridScroller
import coroutines.CoroutineScopeHolder
import app.lambdas.NavBackStackEntry
import runtime.AnimationState
import runtime.MutableIntState

/**
 * Scrolls to the second-to-last entry of the list held by [itemsState],
 * using the current value of [animationState] as the offset.
 */
class ScrollToEdgeRunner(
    val scroller: GridScroller,
    val itemsState: MutableIntState,
    val animationState: AnimationState
) {
    suspend fun CoroutineScopeHolder.run() {
        val items = itemsState.value as List<*>
        // The list needs at least two entries; with fewer, size - 2 is negative and the lookup
        // throws.
        val itemID = items[items.size - 2] as NavBackStackEntry
        val offset = animationState.floatValue()
        scroller.scrollTo(offset, itemID)
    }
}
