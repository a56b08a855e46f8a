package app.server.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import state.AppState

/** The servers screen's state: [loading] while the store waits for the realtime connection to fill it. */
class ServersViewModel : ViewModel() {
    val loading = mutableStateOf(false)

    fun refresh() {
        loading.value = true
        viewModelScope.launch {
            AppState.awaitReady()
            loading.value = false
        }
    }

    fun dismiss() {
        loading.value = false
    }
}
