package app.api

import api.HttpApi
import io.ktor.client.request.delete
import io.ktor.client.request.put
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import state.AppState
import state.ReadState

/** The API client's JSON, under the name the channel code uses it by. */
val ApiJson: Json get() = HttpApi.json

/** Marks [messageId] as the signed-in user's last read message in [channelId], there and in the store's read marks; a refusal throws. */
suspend fun ackMessage(channelId: String, messageId: String) {
    val response = HttpApi.client.put(HttpApi.buildUrl("/channels/$channelId/ack/$messageId"))
    if (!response.status.isSuccess()) error(HttpApi.errorMessage(response.bodyAsText(), response.status))
    AppState.readState.s[channelId] = ReadState.ChannelInfo(messageId)
}

/** Adds the signed-in user's reaction [emoji] to a message (the server pushes MessageReact). */
suspend fun addReaction(channelId: String, messageId: String, emoji: String) {
    HttpApi.client.put(HttpApi.buildUrl("/channels/$channelId/messages/$messageId/reactions/${java.net.URLEncoder.encode(emoji, "UTF-8")}"))
}

/** Takes back the signed-in user's reaction [emoji] to a message (the server pushes MessageUnreact). */
suspend fun removeReaction(channelId: String, messageId: String, emoji: String) {
    HttpApi.client.delete(HttpApi.buildUrl("/channels/$channelId/messages/$messageId/reactions/${java.net.URLEncoder.encode(emoji, "UTF-8")}"))
}
