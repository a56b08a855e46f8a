package app.ui.actions

import channels.ChannelDetailScreen
import v4.ChannelInfo

suspend fun UserPairAction(user: ChannelInfo) {
    // Key has the form "<username>#<discriminator>"
    val pairKey = "${user.username}#${user.discriminator}"
    // Pairing is keyed by the user's tag, not by user id.
    ChannelDetailScreen.pairUser(pairKey)
}
