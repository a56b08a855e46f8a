package messages

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.api.addReaction
import kotlinx.coroutines.CancellationException
import state.Message

/** Reacts to [message] with [emoji] from its actions sheet: the reaction is sent, then the picker sheet hides and the actions sheet closes. */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNUSED_PARAMETER")
suspend fun reactToMessage(message: Message, sheetState: SheetState, onHideSheet: (Any?) -> Any?, messageId: String, emoji: String) {
    message.channelId?.let { try { addReaction(it, messageId, emoji) } catch (e: CancellationException) { throw e } catch (e: Exception) { } }
    sheetState.hide()
    onHideSheet(false)
}
