package helpers

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

/** The bodies of Ktor's inline request helpers, as the code calls them. */
object InlineHelpers {
    /** A request builder for [url]. */
    fun requestBuilder(url: String): HttpRequestBuilder = HttpRequestBuilder().apply { url(url) }

    /** Sets [method] on [builder] and prepares [request] on [client], to run on execute(). */
    fun prepareRequest(builder: HttpRequestBuilder, method: HttpMethod, request: HttpRequestBuilder, client: HttpClient): HttpStatement {
        builder.method = method
        return HttpStatement(request, client)
    }
}
