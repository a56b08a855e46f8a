// The chat server stand-in's messages: a channel's message list, and the server-side changes that push
// their frames (Message, MessageUpdate, MessageDelete, ChannelStartTyping/StopTyping) to connected clients.
package server

import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.add
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

private fun ChatServer.Message.json(type: String? = null) = buildJsonObject {
    type?.let { put("type", it) }
    put("id", id); put("channel", channelId); put("author", authorId); put("content", content)
    nonce?.let { put("nonce", it) }
    if (replies.isNotEmpty()) putJsonArray("replies") { replies.forEach { add(it) } }
    system?.let { put("system", it) }
    if (reactions.isNotEmpty()) putJsonObject("reactions") {
        reactions.forEach { (emoji, users) -> putJsonArray(emoji) { users.forEach { add(it) } } }
    }
    if (attachments.isNotEmpty()) putJsonArray("attachments") {
        attachments.forEach { add(buildJsonObject { put("id", it.id); put("filename", it.filename); put("content_type", it.contentType); put("size", it.bytes.size) }) }
    }
}

private fun ChatServer.messagesOf(channelId: String) =
    messages[channelId] ?: throw IllegalArgumentException("no channel $channelId")

/** The message [messageId] of a channel, or null when the channel or the message is unknown. */
private fun ChatServer.findMessage(channelId: String, messageId: String) =
    messages[channelId]?.let { list -> synchronized(list) { list.firstOrNull { it.id == messageId } } }

/** Posts a message as [authorId] (answering [replies], carrying [attachments], with the sender's [nonce]) and pushes it as a Message frame. */
fun ChatServer.sendMessage(
    channelId: String, authorId: String, content: String, replies: List<String> = emptyList(), attachments: List<StoredFile> = emptyList(),
    nonce: String? = null,
): ChatServer.Message = postMessage(channelId, authorId, content, replies, attachments = attachments, nonce = nonce).also { push(it.json("Message")) }

/** Adds (or, with [add] false, takes back) [userId]'s reaction [emoji] and pushes MessageReact or MessageUnreact. */
fun ChatServer.react(channelId: String, messageId: String, userId: String, emoji: String, add: Boolean = true) {
    val message = requireNotNull(findMessage(channelId, messageId)) { "no message $messageId" }
    synchronized(message.reactions) {
        if (add) message.reactions.getOrPut(emoji) { ConcurrentHashMap.newKeySet() }.add(userId)
        else message.reactions[emoji]?.let { users -> users.remove(userId); if (users.isEmpty()) message.reactions.remove(emoji) }
    }
    push(buildJsonObject {
        put("type", if (add) "MessageReact" else "MessageUnreact")
        put("id", messageId); put("channel", channelId); put("user", userId); put("emoji", emoji)
    })
}

/** Replaces a message's content and pushes a MessageUpdate with the edited message as its data. */
fun ChatServer.editMessage(channelId: String, messageId: String, content: String) {
    val list = messagesOf(channelId)
    val edited = synchronized(list) {
        val index = list.indexOfFirst { it.id == messageId }.also { require(it >= 0) { "no message $messageId" } }
        list[index].run { ChatServer.Message(messageId, channelId, authorId, content, replies, system, reactions) }.also { list[index] = it }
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

/** The posted body: its content, the ids of its attachments and of the messages it replies to, the sender's nonce. */
private data class Posted(val content: String, val attachments: List<String>, val replies: List<String>, val nonce: String?)

/** Reads the posted body. */
private suspend fun io.ktor.server.application.ApplicationCall.content(): Posted {
    val body = Json.parseToJsonElement(receiveText()) as JsonObject
    val replies = (body["replies"] as? JsonArray)?.mapNotNull { (it as? JsonObject)?.get("id")?.jsonPrimitive?.content }
    val attachments = (body["attachments"] as? JsonArray)?.map { it.jsonPrimitive.content }
    return Posted(body["content"]?.jsonPrimitive?.content ?: "", attachments.orEmpty(), replies.orEmpty(), body["nonce"]?.jsonPrimitive?.content)
}

/**
 * `GET /channels/{id}/messages[?before=id][&limit=n]`: with a known session, the channel's messages, newest first, up
 * to `limit` (at most 50; those older than `before` when given); unknown channel: 404.
 * `POST /channels/{id}/messages` `{content, nonce, replies, attachments}`: posts the message as the session's
 * user with the uploaded files whose ids `attachments` lists and the nonce (pushed as a Message frame) and answers it; blank
 * content without attachments, or an unknown file: 400.
 * `PATCH /channels/{id}/messages/{messageId}` `{content}`: the author's edit (pushed as MessageUpdate), answers
 * the edited message; another user's message: 403; unknown message: 404.
 * `DELETE /channels/{id}/messages/{messageId}`: the author or the server's owner deletes the message (pushed as
 * MessageDelete), answers 204; another user's message: 403; unknown message: 404.
 * `GET /channels/{id}/messages/{messageId}`: one message; `PUT`/`DELETE /channels/{id}/messages/{messageId}/reactions/{emoji}`:
 * the session's user reacts or takes the reaction back (pushed as MessageReact/MessageUnreact), 204; unknown message: 404.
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
    post("/channels/{id}/messages") {
        val session = call.session() ?: return@post
        val channelId = call.parameters["id"]!!
        if (messages[channelId] == null) return@post call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown channel")
        val (content, attachmentIds, replies, nonce) = call.content()
        if (content.isBlank() && attachmentIds.isEmpty()) {
            return@post call.fail(HttpStatusCode.BadRequest, "EmptyMessage", "A message needs content or an attachment")
        }
        val attachments = attachmentIds.map { files[it] ?: return@post call.fail(HttpStatusCode.BadRequest, "UnknownFile", "Unknown file $it") }
        call.respond(sendMessage(channelId, session.userId, content, replies, attachments, nonce).json())
    }
    get("/channels/{id}/messages/{messageId}") {
        call.session() ?: return@get
        val message = findMessage(call.parameters["id"]!!, call.parameters["messageId"]!!)
            ?: return@get call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown message")
        call.respond(message.json())
    }
    for (add in listOf(true, false)) {
        val path = "/channels/{id}/messages/{messageId}/reactions/{emoji}"
        val handle: suspend io.ktor.server.routing.RoutingContext.() -> Unit = handle@{
            val session = call.session() ?: return@handle
            val channelId = call.parameters["id"]!!
            val messageId = call.parameters["messageId"]!!
            findMessage(channelId, messageId) ?: return@handle call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown message")
            react(channelId, messageId, session.userId, call.parameters["emoji"]!!, add)
            call.respond(HttpStatusCode.NoContent)
        }
        if (add) put(path, handle) else delete(path, handle)
    }
    patch("/channels/{id}/messages/{messageId}") {
        val session = call.session() ?: return@patch
        val channelId = call.parameters["id"]!!
        val messageId = call.parameters["messageId"]!!
        val old = findMessage(channelId, messageId)
            ?: return@patch call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown message")
        if (old.authorId != session.userId) {
            return@patch call.fail(HttpStatusCode.Forbidden, "CannotEditMessage", "Only the author can edit a message")
        }
        val content = call.content().content
        editMessage(channelId, messageId, content)
        call.respond(findMessage(channelId, messageId)!!.json())
    }
    delete("/channels/{id}/messages/{messageId}") {
        val session = call.session() ?: return@delete
        val channelId = call.parameters["id"]!!
        val messageId = call.parameters["messageId"]!!
        val message = findMessage(channelId, messageId)
            ?: return@delete call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown message")
        val serverOwner = channels[channelId]?.serverId?.let { servers[it]?.ownerId }
        if (message.authorId != session.userId && serverOwner != session.userId) {
            return@delete call.fail(HttpStatusCode.Forbidden, "CannotDeleteMessage", "Only the author or the server's owner can delete a message")
        }
        deleteMessage(channelId, messageId)
        call.respond(HttpStatusCode.NoContent)
    }
}
