// Stands in for the captcha SDK's client (not served) under its shrunk names: b_2 the client with its
// listener lists and pending result, k its options, h_2/i_2 its error and exception, o_2/p_2 size and theme.
// No page is shown: verifying answers at once with the outcome a test sets on CaptchaStandIn (default:
// success with a token).
package x8

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.hcaptcha.sdk.HCaptchaConfig
import l6.g_2

enum class o_2 { INVISIBLE, NORMAL, COMPACT }

enum class p_2 { DARK, LIGHT, CONTRAST }

enum class h_2(val message: String) { ERROR("Unknown error") }

class i_2(val error: h_2) : Exception(error.message) {
    override fun toString(): String = error.message
}

class TokenResponse(val token: String)

class k {
    var c: g_2? = null
}

/** What the stand-in's verification answers: a token, or an error when [error] is set. */
object CaptchaStandIn {
    var token: String = "captcha-token"
    var error: h_2? = null

    /** The configurations verified so far, oldest first. */
    val asked = mutableListOf<HCaptchaConfig>()

    fun succeedWith(token: String) { this.token = token; error = null }

    fun failWith(error: h_2) { this.error = error }

    fun reset() { succeedWith("captcha-token"); asked.clear() }
}

/** The verifier that setup makes; k starts verifying. */
class Verifier(private val client: b_2, private val config: HCaptchaConfig) {
    fun k(context: Context) {
        CaptchaStandIn.asked.add(config)
        val error = CaptchaStandIn.error
        if (error != null) client.b = i_2(error) else client.response = TokenResponse(CaptchaStandIn.token)
        client.b()
    }
}

class b_2(context: Context, val options: k) {
    val g: Context = context.applicationContext ?: context
    /** Success listeners. */
    val c = mutableListOf<(TokenResponse) -> Unit>()
    /** Failure listeners. */
    val d = mutableListOf<(i_2) -> Unit>()
    val f = Handler(Looper.getMainLooper())
    var h: Verifier? = null
    /** The pending failure. */
    var b: i_2? = null
    internal var response: TokenResponse? = null

    /** Sets the client up for [config]. */
    fun a(config: HCaptchaConfig) {
        h = Verifier(this, config)
    }

    /** Hands a pending result to the listeners. */
    fun b() {
        val error = b
        val token = response
        if (error != null) {
            b = null
            d.toList().forEach { it(error) }
        } else if (token != null) {
            response = null
            c.toList().forEach { it(token) }
        }
    }
}
