// Part of the chat-server stand-in: groups (channels of several users outside any server).
package server

import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.post
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * POST /channels/create `{name, users}` makes a group of the caller and [users] (at most 49 others)
 * and answers it as `{id, name, channelType: "Group", recipients}`. Needs a session; an unknown
 * user is 404, too many users 400.
 */
fun Route.groupRoutes(server: ChatServer) = with(server) {
    post("/channels/create") {
        val session = call.session() ?: return@post
        val body = Json.parseToJsonElement(call.receiveText()).jsonObject
        val name = body["name"]?.jsonPrimitive?.content.orEmpty()
        val others = body["users"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
        if (others.size > 49) return@post call.fail(HttpStatusCode.BadRequest, "GroupTooLarge", "A group has at most 50 members")
        if (others.any { !users.containsKey(it) }) return@post call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown user")
        val group = createChannel(name)
        call.respond(buildJsonObject {
            put("id", group.id)
            put("name", group.name)
            put("channelType", "Group")
            putJsonArray("recipients") { (listOf(session.userId) + others).distinct().forEach { add(it) } }
        })
    }
}
