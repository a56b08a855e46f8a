package screens

import api.HttpApi
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The signed-in session's push subscription, as home submits it. */
object ChannelDetailScreen {
    /** Registers [token] with the server as this session's push token; a refusal throws with the server's message. */
    suspend fun submitFcmToken(token: String) {
        val response = HttpApi.client.post(HttpApi.buildUrl("/push/subscribe")) {
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject { put("token", token) }.toString())
        }
        if (!response.status.isSuccess()) error(HttpApi.errorMessage(response.bodyAsText(), response.status))
    }
}
