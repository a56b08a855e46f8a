// Part of the chat-server stand-in: groups and direct messages (channels of several users outside any server).
package server

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/** Keeps a new [kind] (DirectMessage or Group) channel of [recipients] outside servers; a group is owned by [ownerId]. */
fun ChatServer.createGroup(name: String, kind: String, recipients: List<String>, ownerId: String?): ChatServer.Channel =
    ChatServer.Channel(newId(), name, null, false, kind, recipients.distinct().toMutableList(), ownerId).also {
        channels[it.id] = it
        messages[it.id] = mutableListOf()
    }

/**
 * POST /channels/create `{name, users}` makes a group of the caller and [users] (at most 49 others), owned by the
 * caller, and answers it as `{id, name, channelType: "Group", recipients}`. Needs a session; an unknown user is
 * 404, too many users 400. PUT and DELETE /channels/{id}/recipients/{userId}: the group's owner adds or removes a
 * member (204), pushed to every client as a ChannelUpdate with the new recipients; anyone else: 403, an unknown
 * group or user: 404.
 */
fun Route.groupRoutes(server: ChatServer) = with(server) {
    post("/channels/create") {
        val session = call.session() ?: return@post
        val body = Json.parseToJsonElement(call.receiveText()).jsonObject
        val name = body["name"]?.jsonPrimitive?.content.orEmpty()
        val others = body["users"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
        if (others.size > 49) return@post call.fail(HttpStatusCode.BadRequest, "GroupTooLarge", "A group has at most 50 members")
        if (others.any { !users.containsKey(it) }) return@post call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown user")
        call.respond(createGroup(name, "Group", listOf(session.userId) + others, session.userId).let { channelJson(it) })
    }
    put("/channels/{id}/recipients/{userId}") { changeRecipients(call, adding = true) }
    delete("/channels/{id}/recipients/{userId}") { changeRecipients(call, adding = false) }
}

private suspend fun ChatServer.changeRecipients(call: ApplicationCall, adding: Boolean) {
    val session = call.session() ?: return
    val group = channels[call.parameters["id"]!!]?.takeIf { it.kind == "Group" }
        ?: return call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown group")
    val userId = call.parameters["userId"]!!
    if (group.ownerId != session.userId) return call.fail(HttpStatusCode.Forbidden, "MissingPermission", "Only the owner changes the members")
    if (!users.containsKey(userId)) return call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown user")
    val recipients = synchronized(group.recipients) {
        if (!adding) group.recipients.remove(userId) else if (userId !in group.recipients) group.recipients.add(userId)
        group.recipients.toList()
    }
    push(buildJsonObject {
        put("type", "ChannelUpdate"); put("id", group.id)
        putJsonObject("data") { putJsonArray("recipients") { recipients.forEach { add(it) } } }
    })
    call.respond(HttpStatusCode.NoContent)
}
