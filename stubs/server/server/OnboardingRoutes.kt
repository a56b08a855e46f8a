// The chat server stand-in's onboarding endpoint.
package server

import app.validation.handleRuleBreak
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.post
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * POST /onboard/complete {username}: gives the user of the signed-in session that username (the session stays as it
 * is); refuses one that breaks the handle rules (the app's own rule set) or that another user has, in any case.
 */
fun Route.onboardingRoutes(server: ChatServer) = with(server) {
    post("/onboard/complete") {
        val session = call.session() ?: return@post
        val body = runCatching { Json.parseToJsonElement(call.receiveText()) as JsonObject }.getOrNull()
        val username = body?.get("username")?.jsonPrimitive?.contentOrNull?.trim() ?: ""
        handleRuleBreak(username)?.let { return@post call.fail(HttpStatusCode.BadRequest, "InvalidUsername", it) }
        synchronized(users) {
            if (users.values.any { it.id != session.userId && it.username.equals(username, ignoreCase = true) }) {
                null
            } else {
                users[session.userId]!!.username = username
            }
        } ?: return@post call.fail(HttpStatusCode.Conflict, "UsernameTaken", "That username is taken")
        call.respond(buildJsonObject { put("_id", session.userId); put("username", username) })
    }
}
