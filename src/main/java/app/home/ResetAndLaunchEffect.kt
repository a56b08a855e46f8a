/*
 * Calls owner.b(), clears sheetVisible, then starts dismissEarlyAccess.
 */
package app.home

import androidx.compose.material3.I4_2
import androidx.compose.material3.b
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.ResetAndLaunchEffect(
    owner: I4_2,
    viewModel: HomeViewModel
) {
    owner.b()
    viewModel.sheetVisible.value = false
    // Launched in viewModelScope, so it outlives the caller's scope and this function returns
    // without waiting for it.
    viewModel.viewModelScope.launch {
        viewModel.dismissEarlyAccess()
    }
}
