package api

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.util.appendIfNameAbsent
import io.ktor.serialization.kotlinx.json.json
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * The chat server's HTTP API: one client and one base URL for every caller. The base URL is the
 * system property `api.url`, read at each call, so runs and tests point it at their server.
 */
object HttpApi {
    /** The root of the server's API, from the system property `api.url`. */
    val baseUrl: String get() = System.getProperty("api.url", "")

    /** Decodes the server's JSON; fields the client doesn't know are skipped. */
    val json: Json = Json { ignoreUnknownKeys = true }

    /** The signed-in session's token, sent as `X-Session-Token` by every request that sets none. */
    @Volatile var sessionToken: String? = null

    /** The shared client: OkHttp, with bodies converted to and from JSON through [json]. */
    val client: HttpClient by lazy {
        HttpClient(OkHttp) {
            install(ContentNegotiation) { json(json) }
            defaultRequest { sessionToken?.let { headers.appendIfNameAbsent("X-Session-Token", it) } }
        }
    }

    /** The full URL of [path] (which starts with "/") on the server. */
    fun buildUrl(path: String): String = baseUrl + path

    fun getUrl(path: String): String = buildUrl(path)

    fun url(path: String): String = buildUrl(path)

    /** The server's error message in a response [body] (`{type, message}`), else the [status]'s description. */
    fun errorMessage(body: String, status: HttpStatusCode): String =
        runCatching { (json.parseToJsonElement(body) as JsonObject)["message"]?.jsonPrimitive?.contentOrNull }.getOrNull()
            ?: status.description
}

/** The same client under the other names the code calls it by. */
typealias AppJson = HttpApi

typealias ApiClient = HttpApi
