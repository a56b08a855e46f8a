/*
 * Runs the captcha step before login. It asks the server for its health status and calls onDone
 * straight away when the captcha feature is off. Otherwise it drives an hCaptcha client whose
 * success callback ends the step and starts the login with the returned token. Errors from the
 * status call or from the captcha go into viewModel.errorMessage. Listeners are registered before
 * the config is applied and the check is started.
 */
package app.login

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.ui.settings.AuthResponse
import app.util2.AppUtils
import chat.revolt.R
import chat.revolt.RevoltApplication
import com.hcaptcha.sdk.HCaptchaConfig
import io.sentry.android.core.C_2
import l6.g_2
import x8.b_2
import x8.h_2
import x8.i_2
import x8.o_2
import x8.p_2

class CaptchaVerifier(
    private val viewModel: LoginViewModel,
    private val onDone: CancelAction,
    private val context: Context,
) {
    suspend fun verify() {
        val root: AuthResponse = try {
            AppUtils.healthStatus()
        } catch (e: Exception) {
            // A message about an unexpected response body type is shown as the localized outage
            // text; any other failure shows the raw message, which may be null.
            viewModel.errorMessage.value =
                if (
                    e.message?.contains("Expected response body of the type") == true
                )
                    RevoltApplication.instance.getString(R.string.login_outage_message)
                else
                    e.message
            return
        }

        if (
            !root.features.captcha.enabled
        ) {

            onDone()

            return
        }

        val builder = HCaptchaConfig.builder()
        // A missing site key throws here, out of verify, instead of reaching the client.
        builder.a = root.features.captcha.key
            ?: throw NullPointerException("siteKey is marked non-null but is null")
        builder.v = p_2.DARK
        builder.u = true
        builder.r = o_2.INVISIBLE
        builder.q = true
        val config = builder.a()

        val html = g_2()
        val options = x8.k()
        options.c = html
        val client = b_2(context, options)
        // onDone runs before the login attempt, so the step closes while the login is still in
        // flight.
        client.c.add { response ->
            onDone()
            SessionManager.attemptLogin(response.token, viewModel)
        }
        client.b()
        client.d.add { error ->
            viewModel.errorMessage.value = "Captcha failed: $error"
            viewModel.isAuthenticating.value = false
        }
        client.b()
        client.a(config)

        val appContext = client.g
        // With no verifier, the config is replaced by one holding only the manifest site key; a
        // missing package or meta-data entry ends in IllegalStateException.
        if (client.h == null) {
            // Without a verifier, fall back to the site key declared in the manifest
            val siteKey = try {
                (if (Build.VERSION.SDK_INT >= 33)
                    appContext.packageManager.getApplicationInfo(appContext.packageName, C_2.c())
                else
                    appContext.packageManager.getApplicationInfo(appContext.packageName, 128)).metaData
                    .getString("com.hcaptcha.sdk.site-key")
            } catch (e: PackageManager.NameNotFoundException) {
                throw IllegalStateException(e)
            }
            if (siteKey == null) {
                throw IllegalStateException("Add missing com.hcaptcha.sdk.site-key meta-data to AndroidManifest.xml or call getClient(context, siteKey) method")
            }
            val fallbackBuilder = HCaptchaConfig.builder()
            fallbackBuilder.a = siteKey
            client.a(fallbackBuilder.a())
        }

        client.f.removeCallbacksAndMessages(null)
        val verifier = client.h
        // If there is still no verifier, the client is handed an ERROR result instead of starting
        // a check.
        if (verifier == null) {
            client.b = i_2(h_2.ERROR)
            client.b()
        } else {
            verifier.k(appContext)
        }
    }
}
