package channels

import api.HttpApi
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import state.AppState
import v4.Channel

/** Creates a group named [name] with the users [members] and keeps it in the store; a refusal throws with the server's message. */
suspend fun createChannel(name: String, members: List<String>): Channel {
    val response = HttpApi.client.post(HttpApi.buildUrl("/channels/create")) {
        contentType(ContentType.Application.Json)
        setBody(buildJsonObject { put("name", name); putJsonArray("users") { members.forEach { add(it) } } })
    }
    val body = response.bodyAsText()
    if (!response.status.isSuccess()) error(HttpApi.errorMessage(body, response.status))
    val channel = HttpApi.json.decodeFromString(Channel.serializer(), body)
    channel.id?.let { AppState.channels[it] = channel }
    return channel
}
