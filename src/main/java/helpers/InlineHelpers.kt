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

    /** rememberCoroutineScope's remembering half: wraps [scope] so it is cancelled with the composition, and remembers it. */
    fun rememberScope(scope: kotlinx.coroutines.CoroutineScope, composer: androidx.compose.runtime.Composer): runtime.CoroutineScopeHolder {
        val holder = runtime.CoroutineScopeHolder(scope)
        composer.updateRememberedValue(holder)
        return holder
    }

    /** MaterialTheme.colorScheme inlined: opens the replace group [key] (the caller closes it) and reads the scheme. */
    fun consumeColorScheme(composer: androidx.compose.runtime.Composer, key: Int): androidx.compose.material3.ColorScheme {
        composer.startReplaceGroup(key)
        return composer.consume(androidx.compose.material3.LocalColorScheme)
    }
}
