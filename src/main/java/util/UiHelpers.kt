package util

import app.home.ChannelDestination
import app.home.Destination
import app.home.HomeDestination
import state.AppState
import units.TextUnits
import v4.ChannelKind

object UiHelpers {
    /** n.sp, packed as compiled code passes it. */
    fun sp(value: Int): Long = TextUnits.sp(value)

    /** The server rail's home entries: home, then each direct message or group with unread messages. */
    fun homeDestinations(): List<Destination> = listOf(HomeDestination) +
        AppState.channels.items.filter { (it.kind == ChannelKind.DirectMessage || it.kind == ChannelKind.Group) && AppState.readState.isUnread(it) }
            .map { ChannelDestination(it.id!!) }
}
