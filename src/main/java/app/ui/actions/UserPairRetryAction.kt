package app.ui.actions

import channels.ChannelDetailScreen
import v4.ChannelInfo

suspend fun UserPairRetryAction(user: ChannelInfo) {
    // Key has the form "<serverId>#<channelId>"
    val pairKey = "${user.serverId}#${user.channelId}"
    // Same key as UserPairAction, so a retry targets the same pair.
    ChannelDetailScreen.pairUser(pairKey)
}
