package app.messaging

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.account.ChannelLaunchLambda
import app.account.SequentialSuspendJob
import app.ui.actions.ButtonContent
import app.ui.compose.UserRow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import layout.DropdownMenuScope
import state.AppState

/**
 * A group member's context sheet: the member, and for the group's owner the way to remove them (another member
 * than the owner): removed on the server, the members reloaded ([onRequestUpdateMembers]), then the sheet closed.
 */
@Composable
fun DropdownMenuScope.GroupDMMemberContextSheet(
    userId: String, channelId: String, dismissSheet: (Any?) -> Unit, onRequestUpdateMembers: ChannelLaunchLambda,
) {
    val scope = rememberCoroutineScope()
    UserRow(userId)
    val owner = AppState.channels[channelId]?.ownerId
    if (owner == AppState.selfId && userId != owner) {
        TextButton({ scope.launch { try { SequentialSuspendJob(channelId, userId, onRequestUpdateMembers) { dismissSheet(null) }() } catch (e: CancellationException) { throw e } catch (e: Exception) { } } }) {
            ButtonContent.FifthButton(this)
        }
    }
}
