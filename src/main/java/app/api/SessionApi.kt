package app.api

import api.HttpApi
import app.validation.handleRuleBreak
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/** Onboarding's request: the username chosen for the signed-in user. */
@Serializable
data class SessionRequest(val username: String)

class ApiError(val message: String)

/** A call's outcome: [data] on success, else [error]. */
class ApiResponse<T>(val data: T?, val error: ApiError?)

object SessionApi {
    /** The root of the server's API, from the system property `api.url`. */
    val baseUrl: String get() = HttpApi.baseUrl

    private val client get() = HttpApi.client

    /**
     * Completes onboarding: gives the user of the signed-in session ([sessionToken], which stays as it is) the
     * username in [request]. A name that breaks the handle rules is refused here with the rules' message; else
     * answers the server's user JSON or its error.
     */
    suspend fun createSession(request: SessionRequest, sessionToken: String): ApiResponse<JsonElement> {
        handleRuleBreak(request.username)?.let { return ApiResponse(null, ApiError(it)) }
        val response = client.post("$baseUrl/onboard/complete") {
            header("X-Session-Token", sessionToken)
            contentType(ContentType.Application.Json)
            setBody(Json.encodeToString(SessionRequest.serializer(), request))
        }
        val body = response.bodyAsText()
        if (response.status.isSuccess()) {
            return ApiResponse(Json.parseToJsonElement(body), null)
        }
        return ApiResponse(null, ApiError(HttpApi.errorMessage(body, response.status)))
    }
}
