package app.servers

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/** An action on the server screen (MultiDispatchFunction kind 7). */
interface ServerAction

/** The server screen's state: the server shown (kind 8 launches [ServerTask]) and the last action taken. */
class ServerViewModel : ViewModel() {
    val serverId = mutableStateOf<String?>(null)
    val lastAction = mutableStateOf<ServerAction?>(null)

    fun onAction(action: ServerAction) {
        lastAction.value = action
    }
}

class ServerTask(private val viewModel: ServerViewModel, private val serverId: String, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.serverId.value = serverId
    }
}
