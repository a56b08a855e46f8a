// Part of the chat-server stand-in: users (the signed-in user, any user by id, a profile) and the own status.
package server

import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/** The longest status text the server keeps, in characters. */
const val STATUS_TEXT_LIMIT = 128

/** The user as the client reads it. */
internal fun ChatServer.User.json() = buildJsonObject {
    put("id", id)
    put("username", username)
    put("discriminator", discriminator)
    if (statusText != null || presence != null) putJsonObject("status") { put("text", statusText); put("presence", presence) }
}

/** [user] as [viewerId] sees it: with its relationship to the viewer and whether it is online. */
internal fun ChatServer.userJson(user: ChatServer.User, viewerId: String) = JsonObject(
    user.json() + mapOf("relationship" to JsonPrimitive(relationshipOf(viewerId, user.id)), "online" to JsonPrimitive(isOnline(user.id))),
)

/**
 * GET /users/@me, GET /users/{id} (404 for an unknown id) and GET /users/{id}/profile (its text as `content`) answer users;
 * PATCH /users/@me with `{"status":{"text":…}}` sets the session's user's status text (an empty text
 * clears it) and answers the user; a text over [STATUS_TEXT_LIMIT] characters is refused with 400.
 */
fun Route.userRoutes(server: ChatServer) = with(server) {
    get("/users/@me") {
        val session = call.session() ?: return@get
        call.respond(users[session.userId]!!.json())
    }
    get("/users/{id}") {
        val session = call.session() ?: return@get
        val user = users[call.parameters["id"]!!] ?: return@get call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown user")
        call.respond(userJson(user, session.userId))
    }
    get("/users/{id}/profile") {
        call.session() ?: return@get
        val user = users[call.parameters["id"]!!] ?: return@get call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown user")
        call.respond(buildJsonObject { user.profileText?.let { put("content", it) } })
    }
    patch("/users/@me") {
        val session = call.session() ?: return@patch
        val body = runCatching { Json.parseToJsonElement(call.receiveText()) as JsonObject }.getOrNull()
            ?: return@patch call.fail(HttpStatusCode.BadRequest, "InvalidBody", "The body must be a JSON object")
        val user = users[session.userId]
            ?: return@patch call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown user")
        val status = body["status"] as? JsonObject
        if (status != null) {
            val text = status["text"]?.jsonPrimitive?.contentOrNull
            if (text != null && text.length > STATUS_TEXT_LIMIT) {
                return@patch call.fail(
                    HttpStatusCode.BadRequest, "InvalidStatus", "Status text must be at most $STATUS_TEXT_LIMIT characters",
                )
            }
            if ("text" in status) user.statusText = text?.takeIf { it.isNotEmpty() }
            status["presence"]?.jsonPrimitive?.contentOrNull?.let { user.presence = it }
        }
        if (body["remove"]?.jsonArray?.any { it.jsonPrimitive.content == "StatusText" } == true) user.statusText = null
        call.respond(user.json())
    }
}
