// Part of the chat-server stand-in: reports of content (a message, a user or a server), kept for review.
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

/**
 * POST /safety/report `{content: {type: Message|User|Server, id, report_reason}, additional_context}` records the
 * report (204). Needs a session; an unknown type or content: 404, no reason: 400.
 */
fun Route.reportRoutes(server: ChatServer) = with(server) {
    post("/safety/report") {
        val session = call.session() ?: return@post
        val body = runCatching { Json.parseToJsonElement(call.receiveText()) as JsonObject }.getOrNull()
        val content = body?.get("content") as? JsonObject
        fun field(name: String) = content?.get(name)?.jsonPrimitive?.contentOrNull.orEmpty()
        val (kind, id, reason) = Triple(field("type"), field("id"), field("report_reason"))
        val known = when (kind) {
            "Message" -> messages.values.any { list -> synchronized(list) { list.any { it.id == id } } }
            "User" -> users.containsKey(id)
            "Server" -> servers.containsKey(id)
            else -> false
        }
        if (!known) return@post call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown content")
        if (reason.isBlank()) return@post call.fail(HttpStatusCode.BadRequest, "InvalidReason", "A report needs a reason")
        val context = body?.get("additional_context")?.jsonPrimitive?.contentOrNull.orEmpty()
        reports.add(ChatServer.Report(session.userId, kind, id, reason, context))
        call.respond(HttpStatusCode.NoContent)
    }
}
