package api

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.dispatch.Channel
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.put

/** The chat server's API as the screens call it. */
object ChatApi {
    /** The root of the server's API, the shared setting (system property `api.url`). */
    val baseUrl: String get() = HttpApi.baseUrl

    /** The channels known to the client, by id; screens recompose when one arrives. */
    val channelCache: SnapshotStateMap<String, Channel> = mutableStateMapOf()

    /** Tells the server that [channel] is read up to its newest message. */
    suspend fun markAsRead(channelId: String, channel: Channel) {
        val lastMessageId = channel.lastMessageId ?: return
        // A response other than 2xx throws, so callers see a failed call.
        HttpApi.client.put("$baseUrl/channels/$channelId/ack/$lastMessageId") { expectSuccess = true }
    }
}
