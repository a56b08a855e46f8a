package network

import api.HttpApi
import io.ktor.client.HttpClient

/** The app's HTTP client ([HttpApi.client]) under the name the attachment savers use. */
val httpClient: HttpClient get() = HttpApi.client
