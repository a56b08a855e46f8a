/*
 * Sends the log-in request for a LoginViewModel and writes the result back into that model's
 * state. Each attempt runs as the model's loginJob on the main dispatcher and posts email,
 * password and an optional captcha token as JSON. It then ends in an error message, a
 * second-factor ticket, or a stored session token with loggedIn set.
 */
package app.login

import androidx.lifecycle.viewModelScope
import api.HttpApi
import app.storage.PresetHeadersUpdater
import chat.revolt.RevoltApplication
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object SessionManager {
    /**
     * Logs in with the view model's email and password (and [captchaToken] when the server asks for one).
     * A new attempt replaces one that hasn't finished; attempts start on the main thread's queue, so one
     * made right after another (the captcha step's onDone, then the log-in with its token) replaces it
     * before it sends anything.
     */
    fun attemptLogin(captchaToken: String?, viewModel: LoginViewModel) {
        viewModel.loginJob?.cancel()
        viewModel.loginJob = viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.isAuthenticating.value = true
            viewModel.errorMessage.value = null
            try {
                val response = HttpApi.client.post(HttpApi.buildUrl("/auth/login")) {
                    contentType(ContentType.Application.Json)
                    setBody(buildJsonObject {
                        put("email", viewModel.email.value)
                        put("password", viewModel.password.value)
                        if (captchaToken != null) put("captcha", captchaToken)
                    }.toString())
                }
                val text = response.bodyAsText()
                // Any body that isn't a JSON object becomes null, so even a 200 response with a
                // non-JSON body takes the error branch and shows the status description, such as
                // OK.
                val body = runCatching { HttpApi.json.parseToJsonElement(text) as JsonObject }.getOrNull()
                if (!response.status.isSuccess() || body == null) {
                    viewModel.errorMessage.value =
                        body?.get("message")?.jsonPrimitive?.contentOrNull ?: response.status.description
                } else if (body["result"]?.jsonPrimitive?.contentOrNull == "MFA") {
                    // The methods are written before the ticket because LoginScreen's effect fires
                    // on the ticket and reads allowedAuthTypes at that moment; an array of a and b
                    // becomes the text a,b.
                    viewModel.allowedAuthTypes.value =
                        body["allowed_methods"]!!.jsonArray.joinToString(",") { it.jsonPrimitive.content }
                    viewModel.mfaTicket.value = body["ticket"]!!.jsonPrimitive.content
                } else {
                    // The token is saved and handed to HttpApi before loggedIn flips, so whatever
                    // onLoggedIn starts already has the session.
                    val token = body["token"]!!.jsonPrimitive.content
                    PresetHeadersUpdater(RevoltApplication.instance).write("sessionToken", token)
                    HttpApi.sessionToken = token
                    body["_id"]?.jsonPrimitive?.contentOrNull?.let { PresetHeadersUpdater(RevoltApplication.instance).write("sessionId", it) }
                    // Only a JSON true sets onboarding; a missing or non-boolean field leaves it
                    // false.
                    viewModel.onboarding.value = body["onboarding"]?.jsonPrimitive?.booleanOrNull == true
                    viewModel.loggedIn.value = true
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a replaced attempt stops quietly; it also skips the
                // reset below, leaving isAuthenticating to the attempt that replaced it.
                throw e
            } catch (e: Exception) {
                viewModel.errorMessage.value = e.message
            }
            viewModel.isAuthenticating.value = false
        }
    }
}
