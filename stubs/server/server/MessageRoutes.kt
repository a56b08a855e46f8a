// The chat server stand-in's messages: a channel's message list, and the server-side changes that push
// their frames (Message, MessageUpdate, MessageDelete, ChannelStartTyping/StopTyping) to connected clients.
package server

import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

private fun ChatServer.Message.json(type: String? = null) = buildJsonObject {
    type?.let { put("type", it) }
    put("id", id); put("channel", channelId); put("author", authorId); put("content", content)
}

private fun ChatServer.messagesOf(channelId: String) =
    messages[channelId] ?: throw IllegalArgumentException("no channel $channelId")

/** Posts a message as [authorId] and pushes it as a Message frame. */
fun ChatServer.sendMessage(channelId: String, authorId: String, content: String): ChatServer.Message =
    postMessage(channelId, authorId, content).also { push(it.json("Message")) }

/** Replaces a message's content and pushes a MessageUpdate with the edited message as its data. */
fun ChatServer.editMessage(channelId: String, messageId: String, content: String) {
    val list = messagesOf(channelId)
    val edited = synchronized(list) {
        val index = list.indexOfFirst { it.id == messageId }.also { require(it >= 0) { "no message $messageId" } }
        ChatServer.Message(messageId, channelId, list[index].authorId, content).also { list[index] = it }
    }
    push(buildJsonObject { put("type", "MessageUpdate"); put("id", messageId); put("channel", channelId); put("data", edited.json()) })
}

/** Deletes a message and pushes a MessageDelete. */
fun ChatServer.deleteMessage(channelId: String, messageId: String) {
    val list = messagesOf(channelId)
    require(synchronized(list) { list.removeIf { it.id == messageId } }) { "no message $messageId" }
    push(buildJsonObject { put("type", "MessageDelete"); put("id", messageId); put("channel", channelId) })
}

/** Pushes that [userId] started (or, with [typing] false, stopped) typing in a channel. */
fun ChatServer.setTyping(channelId: String, userId: String, typing: Boolean) {
    messagesOf(channelId)
    push(buildJsonObject { put("type", if (typing) "ChannelStartTyping" else "ChannelStopTyping"); put("id", channelId); put("user", userId) })
}

/**
 * `GET /channels/{id}/messages[?before=id][&limit=n]`: with a known session, the channel's messages, newest first, up
 * to `limit` (at most 50; those older than `before` when given); unknown channel: 404.
 */
fun Route.messageRoutes(server: ChatServer) = with(server) {
    get("/channels/{id}/messages") {
        call.session() ?: return@get
        val list = messages[call.parameters["id"]!!]
            ?: return@get call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown channel")
        val before = call.request.queryParameters["before"]
        val newestFirst = synchronized(list) { list.toList() }.asReversed()
        val older = before?.let { id -> newestFirst.dropWhile { it.id != id }.drop(1) } ?: newestFirst
        val limit = call.request.queryParameters["limit"]?.toIntOrNull()?.coerceIn(1, 50) ?: 50
        call.respond(buildJsonArray { older.take(limit).forEach { add(it.json()) } })
    }
}
