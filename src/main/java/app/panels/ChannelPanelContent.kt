/*
 * Lists the channel view model's pending replies as one-line rows, each with a close button. Each
 * message's author and text are looked up in AppState at draw time, and the close button passes
 * the reply to MessageMapper with kind 2.
 */
package app.panels

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat2.ChannelViewModel
import app.chat2.MessageMapper
import kotlinx.coroutines.CoroutineScope
import state.AppState

/** The input bar's reply strip (kind 6): each message the next one replies to, with its author, and a way to drop it. */
class ChannelPanelContent(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val viewModel: ChannelViewModel,
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(Modifier.padding(horizontal = 16.dp)) {
            for (reply in viewModel.replies) {
                // A message not in AppState leaves both author and content empty, so the row shows
                // only the arrow and a colon.
                val message = AppState.messages[reply.messageId]
                val author = message?.authorId?.let { AppState.users[it]?.name } ?: ""
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the text only the width left after the close button, and
                    // maxLines keeps it to one line.
                    Text("↩ $author: ${message?.content ?: ""}", Modifier.weight(1f), maxLines = 1, style = MaterialTheme.typography.bodySmall)
                    IconButton({ MessageMapper(viewModel, 2)(reply) }) { Icon(Icons.Default.Close, null) }
                }
            }
        }
    }
}
