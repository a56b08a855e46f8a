package api

import app.account.ChannelSettingsUpdateLambda
import app.dispatch.Channel
import kotlinx.coroutines.coroutineScope
import state.AppState

/** The chat server's API as the screens call it. */
object ChatApi {
    /** The root of the server's API, the shared setting (system property `api.url`). */
    val baseUrl: String get() = HttpApi.baseUrl

    /** The channels known to the client (the store's), by id, with their newest message; screens recompose when one arrives. */
    val channelCache: Map<String, Channel> get() = AppState.channels.mapValues { (_, it) -> Channel(it.id, it.latestMessageId) }

    /**
     * Marks [channel] read up to its newest message: its read mark moves there and the server is told
     * (ChannelSettingsUpdateLambda); a refused mark throws, so callers see a failed call.
     */
    suspend fun markAsRead(channelId: String, channel: Channel) {
        val stored = AppState.channels[channelId] ?: return
        if (channel.lastMessageId == null) return
        coroutineScope { ChannelSettingsUpdateLambda(stored, {}, channelId)(this) }
    }
}
