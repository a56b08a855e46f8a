package app.home

/** A place the home screen shows; [route] is how it is saved as "currentDestination". */
sealed class Destination(val route: String)

data object HomeDestination : Destination("home")

data object FriendsDestination : Destination("friends")

data class ChannelDestination(val channelId: String) : Destination("channel/$channelId") {
    /** The channel id, under the name the drawer's scroll reads. */
    val id: String get() = channelId
}

/** A server whose channel to show is gone or unknown. */
data class NoCurrentChannelDestination(val serverId: String) : Destination("no_current_channel/$serverId")
