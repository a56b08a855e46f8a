// Part of the chat-server stand-in: the signed-in account's sessions (listed, revoked one by one or all but the caller's).
package server

import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * GET /auth/session/all lists the caller's account's sessions as `{id, name}`; DELETE /auth/session/{id} revokes one of
 * them (its token stops working), DELETE /auth/session/all revokes all but the caller's own unless `revoke_self=true`.
 */
fun Route.sessionRoutes(server: ChatServer) = with(server) {
    get("/auth/session/all") {
        val session = call.session() ?: return@get
        call.respond(JsonArray(sessions.values.filter { it.userId == session.userId }.map {
            buildJsonObject { put("id", it.id); put("name", it.name) }
        }))
    }
    delete("/auth/session/all") {
        val session = call.session() ?: return@delete
        val revokeSelf = call.request.queryParameters["revoke_self"] == "true"
        sessions.values.removeIf { it.userId == session.userId && (revokeSelf || it.token != session.token) }
        call.respond(HttpStatusCode.NoContent)
    }
    delete("/auth/session/{id}") {
        val session = call.session() ?: return@delete
        val id = call.parameters["id"]!!
        if (!sessions.values.removeIf { it.userId == session.userId && it.id == id }) {
            return@delete call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown session")
        }
        call.respond(HttpStatusCode.NoContent)
    }
}
