// Ktor's request builder under the name the request functions call.
package util

import helpers.InlineHelpers
import io.ktor.client.request.HttpRequestBuilder

/** A request builder for [url]. */
fun requestBuilder(url: String): HttpRequestBuilder = InlineHelpers.requestBuilder(url)

/** The same, under the name the sessions screen calls it by. */
object StringBuilders {
    fun requestBuilder(url: String): HttpRequestBuilder = InlineHelpers.requestBuilder(url)
}
