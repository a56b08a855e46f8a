/*
 * Builds the same tag key as UserPairAction, e.g. "ann#0042", and hands it to
 * ChannelDetailScreen.pairUser.
 */
package app.ui.actions

import channels.ChannelDetailScreen
import v4.ChannelInfo

suspend fun UserPairRetryAction(user: ChannelInfo) {
    // Key has the form "<username>#<discriminator>"
    val pairKey = "${user.username}#${user.discriminator}"
    ChannelDetailScreen.pairUser(pairKey)
}
