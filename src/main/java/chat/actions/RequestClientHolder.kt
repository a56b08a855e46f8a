package chat.actions

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The message menu's requests (reply, edit) for the open channel: the menu sends them, the channel's collector
 * ([client]) receives each once, in the order sent.
 */
object RequestClientHolder {
    private val requests = Channel<MessageAction>(Channel.UNLIMITED)
    val client: Flow<MessageAction> = requests.receiveAsFlow()

    suspend fun send(action: MessageAction) = requests.send(action)
}
