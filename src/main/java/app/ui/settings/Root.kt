package app.ui.settings

import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.Serializable

/** The server's root document: what the server offers, read before signing in. */
@Serializable
data class Root(val features: Features)

@Serializable
data class Features(val captcha: CaptchaFeature)

/** Whether sign-in asks for a captcha first, and the captcha's site key. */
@Serializable
data class CaptchaFeature(val enabled: Boolean, val key: String? = null)

typealias AuthResponse = Root

/** The response's call, called as a function where the code reads it. */
fun HttpResponse.call(): HttpClientCall = call
