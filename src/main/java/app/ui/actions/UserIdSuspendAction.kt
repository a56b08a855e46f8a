/*
 * Forwards the user's id to ChannelDetailScreen.suspendUserId and does nothing else.
 */
package app.ui.actions

import channels.ChannelDetailScreen
import v4.ChannelInfo

suspend fun UserIdSuspendAction(user: ChannelInfo) {
    ChannelDetailScreen.suspendUserId(user.userId)
}
