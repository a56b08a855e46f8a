// Part of the chat-server stand-in: creating an account.
package server

import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.post
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/** POST /auth/account {email, password}: a new account without a username yet (onboarding names it). */
fun Route.accountRoutes(server: ChatServer) = with(server) {
    post("/auth/account") {
        // A body that is not valid JSON or not an object gives null here, so every field is null
        // and the email check answers 400.
        val body = runCatching { Json.parseToJsonElement(call.receiveText()) as JsonObject }.getOrNull()
        val email = body?.get("email")?.jsonPrimitive?.contentOrNull?.trim()
        val password = body?.get("password")?.jsonPrimitive?.contentOrNull
        when {
            // Only an '@' is checked, so "a@" passes. The email was trimmed above, so it is stored
            // and looked up without surrounding spaces.
            email.isNullOrEmpty() || '@' !in email -> call.fail(HttpStatusCode.BadRequest, "InvalidEmail", "Enter a valid email")
            password.isNullOrEmpty() || password.length < 8 ->
                call.fail(HttpStatusCode.BadRequest, "ShortPassword", "The password needs 8 characters or more")
            // Keys match exactly: "A@x" and "a@x" are separate accounts.
            accounts.containsKey(email) -> call.fail(HttpStatusCode.Conflict, "EmailInUse", "This email is already in use")
            else -> {
                // The empty username makes the next log-in answer onboarding true. The session
                // this opens is not sent back.
                createAccount(email, password, "")
                call.respond(HttpStatusCode.NoContent)
            }
        }
    }
}
