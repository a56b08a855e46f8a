/*
 * Scans the entries held in states and has the navigator's graph mark an entry unused when it is
 * in neither the graph's in-progress transitions nor the local transitionsInProgress list. The
 * graph's list is read again for every entry.
 */
package app.grid.scroll

import app.lambdas.NavBackStackEntry
import coroutines.CoroutineScopeHolder
import runtime.MutableState
import snapshot.MutableItemList

class PopUnusedEntries(
    private val states: MutableState<Set<NavBackStackEntry>>,
    private val navigator: HostNavigator,
    private val transitionsInProgress: MutableItemList,
) {
    // Marks every tracked entry that is neither transitioning nor pending disposal as unused
    suspend operator fun CoroutineScopeHolder.invoke() {
        for (entry in states.value) {
            if (!navigator.graph().transitions.inProgress.value.contains(entry) &&
                !transitionsInProgress.contains(entry)
            ) {
                navigator.graph().markAsUnused(entry)
            }
        }
    }
}
