package network

import api.HttpApi
import io.ktor.client.HttpClient

/** The app's HTTP client ([HttpApi.client]) under the name the attachment savers use. */
val httpClient: HttpClient get() = HttpApi.client

/** The app's HTTP API (client, URLs) under the name the sessions screen uses. */
typealias Api = api.HttpApi
