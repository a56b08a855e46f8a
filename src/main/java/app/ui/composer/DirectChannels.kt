package app.ui.composer

import state.AppState
import v4.Channel
import v4.ChannelKind

/** The channels of the signed-in user's direct messages and groups, as the store holds them. */
object DirectChannels {
    @JvmStatic
    fun getDirectAndGroupChannels(): ArrayList<Channel> =
        AppState.channels.values.filterTo(ArrayList()) { it.kind == ChannelKind.DirectMessage || it.kind == ChannelKind.Group }
}

/** The input utilities' file facade, under which the callers reach the list. */
typealias MessageInputUtils = DirectChannels
