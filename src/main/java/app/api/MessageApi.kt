package app.api

import api.HttpApi
import io.ktor.client.request.delete
import io.ktor.client.request.put
import kotlinx.serialization.json.Json

/** The API client's JSON, under the name the channel code uses it by. */
val ApiJson: Json get() = HttpApi.json

/** Marks [messageId] as the signed-in user's last read message in [channelId]. */
suspend fun ackMessage(channelId: String, messageId: String) {
    HttpApi.client.put(HttpApi.buildUrl("/channels/$channelId/ack/$messageId"))
}

/** Adds the signed-in user's reaction [emoji] to a message (the server pushes MessageReact). */
suspend fun addReaction(channelId: String, messageId: String, emoji: String) {
    HttpApi.client.put(HttpApi.buildUrl("/channels/$channelId/messages/$messageId/reactions/${java.net.URLEncoder.encode(emoji, "UTF-8")}"))
}

/** Takes back the signed-in user's reaction [emoji] to a message (the server pushes MessageUnreact). */
suspend fun removeReaction(channelId: String, messageId: String, emoji: String) {
    HttpApi.client.delete(HttpApi.buildUrl("/channels/$channelId/messages/$messageId/reactions/${java.net.URLEncoder.encode(emoji, "UTF-8")}"))
}
