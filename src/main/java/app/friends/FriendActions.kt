// The friends list's row actions (an incoming request accepted or declined, a friend removed, a user blocked), which
// the user sheet's LaunchActionCallback launches too, and the store's users as the list reads them.
package app.friends

import channels.ChannelDetailScreen
import state.AppState
import state.StoreMap
import v4.ChannelInfo

suspend fun AcceptFriendLambda(user: ChannelInfo) = ChannelDetailScreen.notifyChannel(user.userId)

suspend fun DeclineFriendLambda(user: ChannelInfo) = ChannelDetailScreen.removeFriend(user.userId)

suspend fun RemoveFriendLambda(user: ChannelInfo) = ChannelDetailScreen.removeFriend(user.userId)

suspend fun BlockFriendLambda(user: ChannelInfo) = ChannelDetailScreen.blockUser(user.userId)

/** The store's users (each with its relationship as category), under the name the friends list reads them. */
internal val AppState.instance: StoreMap<ChannelInfo> get() = users
