// The chat-server stand-in's log-in endpoint (test scope).
package server

import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.post
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * POST /auth/login {email, password, captcha?}: 401 for a wrong email or password; with captcha enabled,
 * a missing captcha token is refused; an account with a second factor answers {result: "MFA", ticket,
 * allowed_methods}; any other answers {result: "Success", onboarding} and a new session (onboarding: the user has
 * no username yet).
 */
fun Route.loginRoutes(server: ChatServer) = with(server) {
    post("/auth/login") {
        val body = runCatching { Json.parseToJsonElement(call.receiveText()) as JsonObject }.getOrNull()
        fun field(name: String) = body?.get(name)?.jsonPrimitive?.contentOrNull
        if (captchaEnabled && field("captcha").isNullOrBlank()) {
            return@post call.fail(HttpStatusCode.BadRequest, "CaptchaFailed", "Captcha token is missing")
        }
        val account = field("email")?.let { accounts[it] }
        if (account == null || account.password != field("password")) {
            return@post call.fail(HttpStatusCode.Unauthorized, "InvalidCredentials", "Email or password is wrong")
        }
        val methods = listOfNotNull(account.totpSecret?.let { "Totp" }, "Recovery".takeIf { account.recoveryCodes.isNotEmpty() })
        if (methods.isNotEmpty()) {
            val ticket = newId()
            mfaTickets[ticket] = account.email
            return@post call.respond(buildJsonObject {
                put("result", "MFA")
                put("ticket", ticket)
                putJsonArray("allowed_methods") { methods.forEach { add(it) } }
            })
        }
        val session = openSession(account.userId, newId(), "login")
        val onboarding = JsonPrimitive(users[account.userId]?.username.isNullOrEmpty())
        call.respond(JsonObject(sessionJson(session) + ("result" to JsonPrimitive("Success")) + ("onboarding" to onboarding)))
    }
}
