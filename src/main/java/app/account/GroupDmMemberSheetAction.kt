/*
 * Composable callable that renders GroupDMMemberContextSheet inside the given DropdownMenuScope
 * for one member of one channel. It passes the dismiss callback and the member-refresh callback
 * straight through.
 */
package app.account

import androidx.compose.runtime.Composable
import app.messaging.GroupDMMemberContextSheet
import layout.DropdownMenuScope

internal class GroupDmMemberSheetAction(
    private val contextSheet: DropdownMenuScope,
    private val userId: String,
    private val channelId: String,
    private val dismissSheet: (Any?) -> Unit,
    private val onRequestUpdateMembers: ChannelLaunchLambda,
    private val mode: Int,
) {
    /**
     * Must be called from composable code, because it draws UI rather than returning a value.
     */
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> contextSheet.GroupDMMemberContextSheet(
                userId,
                channelId,
                dismissSheet,
                onRequestUpdateMembers,
            )
            else -> contextSheet.GroupDMMemberContextSheet(
                userId,
                channelId,
                dismissSheet,
                onRequestUpdateMembers,
            )
        }
    }
}
