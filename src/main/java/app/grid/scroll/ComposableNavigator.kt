/*
 * Keeps a composable back stack for a navigator. navigate appends each requested entry to the
 * graph's back stack, placing the last in-progress transition entry ahead of it if there is one,
 * and then completes the entry's transition. popBackStack hands the pop to the graph. isPopping is
 * shared state: each pop sets it to true and each navigate call resets it to false. moveToStarted
 * appends an entry and caps its lifecycle at STARTED.
 */
package app.grid.scroll

import androidx.lifecycle.Lifecycle
import app.lambdas.NavBackStackEntry
import app.lambdas.NavController
import app.lambdas.NavDestination
import app.lambdas.NavOptions
import app.lambdas.NavigatorName
import runtime.ComposerUtils

@NavigatorName("composable")
class ComposableNavigator : NavController() {
    val isPopping = ComposerUtils.mutableStateOf(false)

    override fun createDestination(): NavDestination {
        return ComposableDestination(this, ItemSuggestion.defaultContent)
    }

    override fun navigate(entries: List<NavBackStackEntry>, options: NavOptions?) {
        entries.forEach { entry ->
            val graph = graph()
            val backStack = graph.backStack
            val transitions = graph.transitions
            // An entry that is already transitioning and present is skipped
            if (!backStack.value.any { it === entry } || !transitions.inProgress.value.any { it === entry }) {
                // When a transition is in progress, its last entry is appended before the new one.
                // For example, with [a, b] in progress and entry c requested, the stack gains b
                // and then c.
                val currentEntry = transitions.inProgress.value.lastOrNull()
                if (currentEntry != null) {
                    backStack.value = backStack.value + currentEntry
                }
                backStack.value = backStack.value + entry
                graph.completeTransition(entry)
            }
        }
        isPopping.value = false
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        graph().popBackStack(popUpTo, savedState)
        isPopping.value = true
    }

    fun moveToStarted(entry: NavBackStackEntry) {
        val graph = graph()

        graph.backStack.value = graph.backStack.value + entry

        // The check runs after the append and tests the stack holder, not the back stack value. If
        // it throws, the appended entry stays in place.
        if (!graph.stackHolder.stack.contains(entry)) {
            throw IllegalStateException("Cannot transition entry that is not in the back stack")
        }

        entry.setMaxLifecycle(Lifecycle.State.STARTED)
    }
}
