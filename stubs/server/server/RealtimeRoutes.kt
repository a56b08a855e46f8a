// The chat server stand-in's realtime side: the websocket at /ws, and the server-side changes that
// push their frames to every connected client.
package server

import io.ktor.server.application.install
import io.ktor.server.application.pluginOrNull
import io.ktor.server.routing.Route
import io.ktor.server.routing.application
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.add
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/** A server's realtime state: the open connections' outgoing queues (with their users), and who has joined which server. */
private class Realtime {
    val connections = mutableListOf<Channel<String>>()
    val users = HashMap<Channel<String>, String>()
    val joined = HashMap<String, MutableSet<String>>()

    @Synchronized
    fun broadcast(frame: JsonObject, to: String? = null) {
        connections.filter { to == null || users[it] == to }.forEach { it.trySend(frame.toString()) }
    }
}

private val realtimeByServer = Collections.synchronizedMap(WeakHashMap<ChatServer, Realtime>())
private val ChatServer.realtime get() = synchronized(realtimeByServer) { realtimeByServer.getOrPut(this) { Realtime() } }

/** Owner and joined members of a server. */
internal fun ChatServer.membersOf(server: ChatServer.Server): Set<String> =
    setOf(server.ownerId) + realtime.joined[server.id].orEmpty()

/**
 * The first frame after authentication: the signed-in [userId] and what it can see (its servers, their channels
 * with their newest message and members, channels outside servers, users), and its read marks.
 */
private fun ChatServer.readyFrame(userId: String) = buildJsonObject {
    val visible = servers.values.filter { userId in membersOf(it) }
    val visibleIds = visible.map { it.id }.toSet()
    put("type", "Ready")
    put("userId", userId)
    putJsonArray("users") { users.values.forEach { add(userJson(it, userId)) } }
    putJsonObject("servers") {
        visible.forEach { server ->
            putJsonObject(server.id) {
                put("name", server.name)
                put("ownerId", server.ownerId)
                putJsonObject("roles") {
                    server.roles.forEach { (id, role) ->
                        putJsonObject(id) { put("name", role.name); put("colour", role.colour); put("rank", role.rank) }
                    }
                }
                putJsonArray("channelIds") { channels.values.filter { it.serverId == server.id }.forEach { add(it.id) } }
            }
        }
    }
    val visibleChannels = channels.values.filter { it.serverId in visibleIds || it.serverId == null && (it.recipients.isEmpty() || userId in it.recipients) }
    putJsonArray("channels") { visibleChannels.forEach { add(channelJson(it)) } }
    // The user's read marks: each channel's newest message they have read (absent: none yet).
    putJsonArray("unreads") {
        visibleChannels.forEach { channel ->
            add(buildJsonObject { put("id", channel.id); lastRead[userId]?.get(channel.id)?.let { put("lastId", it) } })
        }
    }
    putJsonArray("members") {
        visible.forEach { server ->
            membersOf(server).forEach { add(memberJson(server, it)) }
        }
    }
}

/** Pushes [frame] to every connected client. */
internal fun ChatServer.push(frame: JsonObject) = realtime.broadcast(frame)

/**
 * A frame from a client: `SaveDraft {id, content}` keeps the user's draft for channel `id`, `DeleteDraft {id}` drops
 * it; either goes on to the user's other connections.
 */
private fun ChatServer.receive(userId: String, from: Channel<String>, text: String) {
    val frame = runCatching { Json.parseToJsonElement(text) as JsonObject }.getOrNull() ?: return
    val channelId = frame["id"]?.jsonPrimitive?.contentOrNull ?: return
    when (frame["type"]?.jsonPrimitive?.contentOrNull) {
        "SaveDraft" -> drafts.getOrPut(userId) { ConcurrentHashMap() }[channelId] = frame["content"]?.jsonPrimitive?.contentOrNull ?: ""
        "DeleteDraft" -> drafts[userId]?.remove(channelId)
        else -> return
    }
    synchronized(realtime) { realtime.connections.filter { it !== from && realtime.users[it] == userId }.forEach { it.trySend(text) } }
}

/** Pushes [frame] to the clients that [userId] is connected with. */
internal fun ChatServer.pushTo(userId: String, frame: JsonObject) = realtime.broadcast(frame, userId)

/** Whether [userId] has a connection open. */
internal fun ChatServer.isOnline(userId: String): Boolean = synchronized(realtime) { userId in realtime.users.values }

/** Renames a channel and pushes a ChannelUpdate. */
fun ChatServer.updateChannel(id: String, name: String) {
    val old = channels[id] ?: throw IllegalArgumentException("no channel $id")
    channels[id] = ChatServer.Channel(id, name, old.serverId, old.nsfw, old.kind, old.recipients, old.ownerId)
    realtime.broadcast(buildJsonObject {
        put("type", "ChannelUpdate"); put("id", id); putJsonObject("data") { put("name", name) }
    })
}

/** Adds users to a server; the joins go out together in one Bulk frame. */
fun ChatServer.addMembers(serverId: String, vararg userIds: String) {
    if (!servers.containsKey(serverId)) throw IllegalArgumentException("no server $serverId")
    synchronized(realtime) { realtime.joined.getOrPut(serverId) { mutableSetOf() }.addAll(userIds) }
    realtime.broadcast(buildJsonObject {
        put("type", "Bulk")
        put("v", buildJsonArray {
            userIds.forEach { add(buildJsonObject { put("type", "ServerMemberJoin"); put("id", serverId); put("user", it) }) }
        })
    })
}

/** Deletes a server with its channels and their messages, and pushes a ServerDelete. */
fun ChatServer.deleteServer(id: String) {
    servers.remove(id) ?: throw IllegalArgumentException("no server $id")
    channels.values.filter { it.serverId == id }.forEach { channels.remove(it.id); messages.remove(it.id) }
    synchronized(realtime) { realtime.joined.remove(id) }
    realtime.broadcast(buildJsonObject { put("type", "ServerDelete"); put("id", id) })
}

/** How many realtime connections are open. */
fun ChatServer.openConnections() = synchronized(realtime) { realtime.connections.size }

/** Drops every open realtime connection (as an outage would); clients may connect again. */
fun ChatServer.dropConnections() = synchronized(realtime) { realtime.connections.toList().forEach { it.close() } }

/**
 * The websocket at /ws. The client's first frame is `{"type":"Authenticate","token":…}`; an unknown
 * token gets `{"type":"Error","error":"InvalidSession"}` and the connection is closed. Otherwise the
 * server sends Ready, then every frame that [updateChannel], [addMembers] and [deleteServer] push; the client's
 * draft frames are kept and passed to the user's other connections.
 */
fun Route.realtimeRoutes(server: ChatServer) {
    if (application.pluginOrNull(WebSockets) == null) application.install(WebSockets)
    webSocket("/ws") {
        val hello = (incoming.receiveCatching().getOrNull() as? Frame.Text)?.readText()
        val auth = hello?.let { runCatching { Json.parseToJsonElement(it) as JsonObject }.getOrNull() }
        val token = auth?.takeIf { it["type"]?.jsonPrimitive?.contentOrNull == "Authenticate" }
            ?.get("token")?.jsonPrimitive?.contentOrNull
        val session = token?.let { server.sessions[it] }
        if (session == null) {
            send(Frame.Text(buildJsonObject { put("type", "Error"); put("error", "InvalidSession") }.toString()))
            close(CloseReason(CloseReason.Codes.VIOLATED_POLICY, "InvalidSession"))
            return@webSocket
        }
        val queue = Channel<String>(Channel.UNLIMITED)
        val realtime = server.realtime
        // Ready is queued under the same lock as broadcasts, so it goes first and no change is missed; it shows the
        // user online, as this connection counts.
        synchronized(realtime) {
            realtime.connections.add(queue)
            realtime.users[queue] = session.userId
            queue.trySend(server.readyFrame(session.userId).toString())
        }
        // The queue's end (dropConnections) closes the connection.
        val sender = launch {
            for (text in queue) send(Frame.Text(text))
            close(CloseReason(CloseReason.Codes.GOING_AWAY, "Dropped"))
        }
        try {
            for (frame in incoming) if (frame is Frame.Text) server.receive(session.userId, queue, frame.readText())
        } finally {
            synchronized(realtime) { realtime.connections.remove(queue); realtime.users.remove(queue) }
            sender.cancel()
        }
    }
}
