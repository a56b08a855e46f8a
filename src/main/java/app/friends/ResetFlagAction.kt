/*
 * Sets the shared Boolean state to false when run.
 */
package app.friends

import androidx.compose.runtime.MutableState

class ResetFlagAction(val shownState: MutableState<Boolean>) {
    suspend fun run() {
        shownState.value = false
    }
}
