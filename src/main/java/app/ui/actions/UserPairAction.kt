package app.ui.actions

import channels.ChannelDetailScreen
import v4.ChannelInfo

suspend fun UserPairAction(user: ChannelInfo) {
    // Key has the form "<serverId>#<channelId>"
    val pairKey = "${user.serverId}#${user.channelId}"
    // Pairing is keyed by server and channel, not by user id.
    ChannelDetailScreen.pairUser(pairKey)
}
