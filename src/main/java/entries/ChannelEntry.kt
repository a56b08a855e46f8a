package entries

import v4.Channel

/** An entry of a server's channel list in the drawer. */
sealed class ChannelEntry

/** A channel of the list, standing on its own. */
data class ChannelDirectEntry(val channel: Channel) : ChannelEntry()
