// HttpRequestBuilder's method setter and HttpStatement's execute under the shrunk names the account requests call.
package app.account

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

/** Sets the request's method. */
fun HttpRequestBuilder.c(method: HttpMethod) {
    this.method = method
}

/** Sends the request and reads the whole response. */
suspend fun HttpStatement.b(): HttpResponse = execute()
