/*
 * Forwards the user's id to ChannelDetailScreen.lookupUserId and does nothing else.
 */
package app.ui.actions

import channels.ChannelDetailScreen
import v4.ChannelInfo

suspend fun UserIdLookupAction(user: ChannelInfo) {
    ChannelDetailScreen.lookupUserId(user.userId)
}
