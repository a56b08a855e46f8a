// The chat server stand-in's endpoints for home: reporting content to the moderators, and push subscriptions.
package server

import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.post
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * `POST /safety/report` `{content: {type, id, report_reason?}, additional_context?}`: with a known session, records
 * the report (kept in `reports` with the reporting user, the reason and the details); a server, user or message that
 * doesn't exist: 404, no content: 400.
 * `POST /push/subscribe` `{token}`: keeps the token as the session's push subscription (`pushTokens`).
 */
fun Route.homeRoutes(server: ChatServer) = with(server) {
    post("/safety/report") {
        val session = call.session() ?: return@post
        val body = runCatching { Json.parseToJsonElement(call.receiveText()) as JsonObject }.getOrNull()
        val content = body?.get("content")?.jsonObject
        val type = content?.get("type")?.jsonPrimitive?.contentOrNull
        val id = content?.get("id")?.jsonPrimitive?.contentOrNull
            ?: return@post call.fail(HttpStatusCode.BadRequest, "InvalidOperation", "Nothing to report")
        val known = when (type) {
            "Server" -> servers.containsKey(id)
            "User" -> users.containsKey(id)
            "Message" -> messages.values.any { list -> synchronized(list) { list.any { it.id == id } } }
            else -> false
        }
        if (!known) return@post call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown $type")
        val reason = content["report_reason"]?.jsonPrimitive?.contentOrNull
        reports.add(ChatServer.Report(session.userId, type!!, id, reason, body["additional_context"]?.jsonPrimitive?.contentOrNull))
        call.respond(HttpStatusCode.NoContent)
    }
    post("/push/subscribe") {
        val session = call.session() ?: return@post
        val body = runCatching { Json.parseToJsonElement(call.receiveText()) as JsonObject }.getOrNull()
        val token = body?.get("token")?.jsonPrimitive?.contentOrNull
            ?: return@post call.fail(HttpStatusCode.BadRequest, "InvalidOperation", "No token")
        pushTokens[session.token] = token
        call.respond(HttpStatusCode.NoContent)
    }
}
