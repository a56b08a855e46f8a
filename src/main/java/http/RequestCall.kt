// Ktor's request execution under the names the sessions screen calls it by.
package http

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

/** The prepared request [request] on [client]. */
class RequestCall(private val request: HttpRequestBuilder, private val client: HttpClient) {
    /** Sends the request; a refusal throws with the server's message, so the caller's next steps don't run. */
    suspend fun execute(): HttpResponse {
        val response = HttpStatement(request, client).execute()
        if (!response.status.isSuccess()) error(api.HttpApi.errorMessage(response.bodyAsText(), response.status))
        return response
    }
}
