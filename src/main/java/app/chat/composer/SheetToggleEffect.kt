/*
 * Suspending effect that runs the expanded or collapsed callback, whichever expanded selects,
 * reading that state's value when invoked.
 */
package app.chat.composer

import androidx.compose.runtime.MutableState

class SheetToggleEffect(
    private val expanded: Boolean,
    private val expandedState: MutableState<() -> Unit>,
    private val collapsedState: MutableState<() -> Unit>,
) {

    suspend fun invoke() {
        if (expanded) {
            expandedState.value.invoke()
        } else {
            collapsedState.value.invoke()
        }
    }
}
