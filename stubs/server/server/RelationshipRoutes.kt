// Part of the chat-server stand-in: relationships between users (friend requests, friends, blocks) and direct messages.
package server

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.util.concurrent.ConcurrentHashMap

/** What [viewerId] is to [otherId]: User (itself), None, Friend, Outgoing, Incoming, Blocked or BlockedOther. */
fun ChatServer.relationshipOf(viewerId: String, otherId: String): String =
    if (viewerId == otherId) "User" else relationships[viewerId]?.get(otherId) ?: "None"

/** Sets the relationships both ways and pushes each side its new one as a UserUpdate of the other user. */
private fun ChatServer.relate(a: String, b: String, aToB: String, bToA: String) {
    val sides = listOf(Triple(a, b, aToB), Triple(b, a, bToA))
    for ((from, to, status) in sides) {
        val mine = relationships.getOrPut(from) { ConcurrentHashMap() }
        if (status == "None") mine.remove(to) else mine[to] = status
    }
    for ((from, to, status) in sides) {
        pushTo(from, buildJsonObject {
            put("type", "UserUpdate"); put("id", to); putJsonObject("data") { put("relationship", status) }
        })
    }
}

/**
 * The change [action] (friend, unfriend, block, unblock) of [me] towards [other], as the rules allow it; answers the
 * refusal's type and message, or null once done. A friend request to someone who asked first makes them friends.
 */
private fun ChatServer.change(me: String, other: String, action: String): Pair<String, String>? {
    if (me == other) return "InvalidOperation" to "That is you"
    val mine = relationshipOf(me, other)
    val theirs = relationshipOf(other, me)
    when (action) {
        "friend" -> when (mine) {
            "Friend" -> return "AlreadyFriends" to "Already friends"
            "Outgoing" -> return "AlreadySentRequest" to "Request already sent"
            "Blocked", "BlockedOther" -> return "Blocked" to "Blocked"
            "Incoming" -> relate(me, other, "Friend", "Friend")
            else -> relate(me, other, "Outgoing", "Incoming")
        }
        "unfriend" -> if (mine in setOf("Friend", "Outgoing", "Incoming")) relate(me, other, "None", "None")
            else return "NoEffect" to "Not a friend or a request"
        "block" -> relate(me, other, "Blocked", if (theirs == "Blocked") "Blocked" else "BlockedOther")
        else -> if (mine == "Blocked") relate(me, other, if (theirs == "Blocked") "BlockedOther" else "None", if (theirs == "Blocked") "Blocked" else "None")
            else return "NoEffect" to "Not blocked"
    }
    return null
}

private suspend fun ChatServer.changeRelationship(call: ApplicationCall, action: String, otherId: String? = call.parameters["id"]) {
    val session = call.session() ?: return
    val other = otherId?.let { users[it] } ?: return call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown user")
    val refusal = change(session.userId, other.id, action)
    if (refusal != null) return call.fail(HttpStatusCode.BadRequest, refusal.first, refusal.second)
    call.respond(userJson(other, session.userId))
}

/**
 * Relationships, each needing a session and answering the other user as the caller now sees it:
 * POST /users/friend `{username: "name#0001"}` and PUT /users/{id}/friend send a friend request (or accept one);
 * DELETE /users/{id}/friend removes a friend, declines or cancels a request; PUT and DELETE /users/{id}/block block
 * and unblock. Each change is pushed to both users as UserUpdate `{relationship}`. An unknown user: 404; what the
 * relationship doesn't allow: 400. GET /users/{id}/dm answers the direct message of the caller and that user,
 * made when there is none yet.
 */
fun Route.relationshipRoutes(server: ChatServer) = with(server) {
    post("/users/friend") {
        val tag = Json.parseToJsonElement(call.receiveText()).jsonObject["username"]?.jsonPrimitive?.content.orEmpty()
        val other = users.values.firstOrNull { "${it.username}#${it.discriminator}".equals(tag, ignoreCase = true) }
        changeRelationship(call, "friend", other?.id)
    }
    put("/users/{id}/friend") { changeRelationship(call, "friend") }
    delete("/users/{id}/friend") { changeRelationship(call, "unfriend") }
    put("/users/{id}/block") { changeRelationship(call, "block") }
    delete("/users/{id}/block") { changeRelationship(call, "unblock") }
    get("/users/{id}/dm") {
        val session = call.session() ?: return@get
        val other = users[call.parameters["id"]!!] ?: return@get call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown user")
        val pair = setOf(session.userId, other.id)
        val dm = channels.values.firstOrNull { it.kind == "DirectMessage" && it.recipients.toSet() == pair }
            ?: createGroup("", "DirectMessage", pair.toList(), null)
        call.respond(channelJson(dm))
    }
}
