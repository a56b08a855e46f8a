package reactions

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.api.addReaction

/**
 * Sends the reaction [emoji] to the message the channel's react sheet is open for ([target] holds its id), then
 * hides the sheet and clears its flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun sendReaction(channelId: String, emoji: String, sheetState: SheetState, target: MutableState<Any?>, shown: MutableState<Any?>) {
    (target.value as? String)?.let { addReaction(channelId, it, emoji) }
    sheetState.hide()
    shown.value = false
}
