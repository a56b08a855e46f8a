// The group member requests: the group's owner adds or removes a member; the server pushes the new members.
package app.user

import api.HttpApi
import io.ktor.client.request.delete
import io.ktor.client.request.put
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

/** Removes the user [userId] from the group [channelId]; a refusal throws with the server's message. */
suspend fun removeChannelRecipient(channelId: String, userId: String) {
    val response = HttpApi.client.delete(HttpApi.buildUrl("/channels/$channelId/recipients/$userId"))
    if (!response.status.isSuccess()) error(HttpApi.errorMessage(response.bodyAsText(), response.status))
}

/** Adds the user [userId] to the group [channelId]; a refusal throws with the server's message. */
suspend fun addChannelRecipient(channelId: String, userId: String) {
    val response = HttpApi.client.put(HttpApi.buildUrl("/channels/$channelId/recipients/$userId"))
    if (!response.status.isSuccess()) error(HttpApi.errorMessage(response.bodyAsText(), response.status))
}
