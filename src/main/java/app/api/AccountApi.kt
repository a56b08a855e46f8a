/*
 * Sends a new account's email and password to the server as a JSON body and reduces the reply to
 * either nothing or an ApiError holding the server's message.
 */
package app.api

import api.HttpApi
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class AccountRequest(val email: String, val password: String)

object AccountApi {
    /** Creates an account; answers null on success, else the server's error. */
    suspend fun createAccount(request: AccountRequest): ApiError? {
        val response = HttpApi.client.post(HttpApi.buildUrl("/auth/account")) {
            contentType(ContentType.Application.Json)
            // The request is encoded by hand with its generated serializer, so the body is a JSON
            // string.
            setBody(Json.encodeToString(AccountRequest.serializer(), request))
        }
        if (response.status.isSuccess()) return null
        return ApiError(HttpApi.errorMessage(response.bodyAsText(), response.status))
    }
}
