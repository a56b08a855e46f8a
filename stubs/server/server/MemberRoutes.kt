// Part of the chat-server stand-in: a server's members (its owner and the users added to it).
package server

import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/** A member as the client reads it: its ids and role ids. */
internal fun memberJson(server: ChatServer.Server, userId: String) = buildJsonObject {
    putJsonObject("id") { put("server", server.id); put("user", userId) }
    server.memberRoles[userId]?.let { roles -> putJsonArray("roles") { roles.forEach { add(it) } } }
}

/**
 * GET /servers/{id}/members answers `{members, channels}`: every member and the server's channels
 * (`exclude_offline` is accepted; the stand-in keeps no presence, so all members are listed).
 * GET /servers/{id}/members/{userId} answers one member. Both need a session; an unknown server,
 * or a user who is not a member, is 404.
 */
fun Route.memberRoutes(server: ChatServer) = with(server) {
    get("/servers/{id}/members") {
        call.session() ?: return@get
        val target = servers[call.parameters["id"]!!] ?: return@get call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown server")
        call.respond(buildJsonObject {
            putJsonArray("members") { membersOf(target).forEach { add(memberJson(target, it)) } }
            putJsonArray("channels") {
                channels.values.filter { it.serverId == target.id }
                    .forEach { add(buildJsonObject { put("id", it.id); put("name", it.name); put("serverId", target.id) }) }
            }
        })
    }
    get("/servers/{id}/members/{userId}") {
        call.session() ?: return@get
        val target = servers[call.parameters["id"]!!] ?: return@get call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown server")
        val userId = call.parameters["userId"]!!
        if (userId !in membersOf(target)) return@get call.fail(HttpStatusCode.NotFound, "NotFound", "Not a member of this server")
        call.respond(memberJson(target, userId))
    }
}
