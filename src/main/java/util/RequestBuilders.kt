// Ktor's request builder under the name the request functions call.
package util

import helpers.InlineHelpers
import io.ktor.client.request.HttpRequestBuilder

/** A request builder for [url]. */
fun requestBuilder(url: String): HttpRequestBuilder = InlineHelpers.requestBuilder(url)
