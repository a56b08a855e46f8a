package app.api

import api.HttpApi
import io.ktor.client.request.put
import kotlinx.serialization.json.Json

/** The API client's JSON, under the name the channel code uses it by. */
val ApiJson: Json get() = HttpApi.json

/** Marks [messageId] as the signed-in user's last read message in [channelId]. */
suspend fun ackMessage(channelId: String, messageId: String) {
    HttpApi.client.put(HttpApi.buildUrl("/channels/$channelId/ack/$messageId"))
}
