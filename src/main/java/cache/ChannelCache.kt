package cache

import androidx.compose.runtime.mutableStateOf
import state.AppState
import v4.Channel
import v4.ChannelKind
import v4.User

/** The conversations home's drawer lists (app/channel/ChannelListItemRenderer2.kt kind 0), by name. */
object ChannelCache {
    /** The drawer's filter: only conversations whose shown name holds it (any case) are listed. */
    val query = mutableStateOf("")

    /** A conversation's shown name: a group's own, a direct message's other user's. */
    fun nameOf(channel: Channel): String {
        val other = channel.recipients?.firstOrNull { it != AppState.selfId }?.let { AppState.users[it] }
        return channel.name ?: other?.let { User.displayName(it) } ?: ""
    }

    /** The channels outside servers (direct messages, groups, …; saved messages has a row of its own) that match [query]. */
    fun channels(): List<Channel> = AppState.channels.items.filter {
        it.serverId == null && it.kind != ChannelKind.SavedMessages && nameOf(it).contains(query.value.trim(), ignoreCase = true)
    }
}
