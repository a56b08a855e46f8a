// The user sheet's relationship actions that LaunchActionCallback launches beside UserPairAction and the id actions.
package app.ui.actions

import channels.ChannelDetailScreen
import v4.ChannelInfo

/** Sends [user] a friend request by id. */
suspend fun UserPairRequest(user: ChannelInfo) = ChannelDetailScreen.notifyChannel(user.userId)

/** Accepts [user]'s friend request. */
suspend fun UserPairConfirm(user: ChannelInfo) = ChannelDetailScreen.notifyChannel(user.userId)

/** Cancels the friend request sent to [user]. */
suspend fun UserPairCancel(user: ChannelInfo) = ChannelDetailScreen.removeFriend(user.userId)

/** Removes [user] from the friends. */
suspend fun UserPairRemove(user: ChannelInfo) = ChannelDetailScreen.removeFriend(user.userId)
