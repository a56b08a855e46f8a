/*
 * Calls b on the refresher, then sets the loading flag to false; if b throws, the flag is left
 * unchanged.
 */
package app.account

import androidx.compose.material3.I4_2
import androidx.compose.runtime.MutableState

class RefreshStateTask(private val refresher: I4_2, private val loadingState: MutableState<Boolean>) {
    suspend operator fun invoke() {
        refresher.b()
        loadingState.value = false
    }
}
