package websocket

import api.HttpApi
import app.chat2.KeyValueStore
import app.user.getUserCached
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketSession
import io.ktor.websocket.readText
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import messages.DeleteDraftMessage
import messages.SaveDraftMessage
import model.ChannelEntry
import receivable.AnyFrame
import receivable.BulkFrame
import receivable.ChannelDeleteFrame
import receivable.ChannelStartTypingFrame
import receivable.ChannelStopTypingFrame
import receivable.ChannelUpdateFrame
import receivable.MessageAppendFrame
import receivable.MessageDeleteFrame
import receivable.MessageReactFrame
import receivable.MessageRemoveReactionFrame
import receivable.MessageUnreactFrame
import receivable.MessageUpdateFrame
import receivable.ServerDeleteFrame
import receivable.ServerMemberJoinFrame
import receivable.ServerMemberLeaveFrame
import receivable.ServerMemberUpdateFrame
import receivable.UserUpdateFrame
import state.AppState
import state.Message
import state.ReadState
import v4.Channel
import v4.ChannelInfo
import v4.Member
import v4.UserAvatar

/** Sent on [RealtimeSocket.events] when a connection is ready again after an earlier one: updates may have been missed. */
object ReconnectedEvent

/**
 * The realtime connection to the chat server: a websocket at `/ws` on the `api.url` server. After
 * authenticating with a session token, the server's first frame ("Ready") fills the store; every later
 * frame is applied to the store where it keeps that data, and handed on to [AppState.events] and [events].
 */
object RealtimeSocket {
    private val json = HttpApi.json
    private val client by lazy { HttpApi.client.config { install(WebSockets) } }

    // A collector that never reads again (the open channel's first, once a reconnect has it follow anew inside its
    // handling) loses its oldest events rather than holding the socket's handler.
    private val eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 256, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** Every frame as it arrives (and [ReconnectedEvent]), for any number of collectors. */
    val events: SharedFlow<Any> = eventFlow

    private var readyBefore = false

    /** The connection's phase, as the app's start follows it. */
    val phase = androidx.compose.runtime.mutableStateOf(connection.SearchPhase.Disconnected)

    /** The phase, as the draft sync reads it. */
    fun connectionState() = phase.value

    /** The open connection, while there is one: the draft sync sends on it. */
    var session: WebSocketSession? = null

    /** The websocket URL: the `api.url` setting with the ws(s) scheme, path `/ws`. */
    val url: String get() = HttpApi.baseUrl.replaceFirst("http", "ws") + "/ws"

    /** The frame classes by the frame `type` they are sent under. */
    private val frames: Map<String, KSerializer<out Any>> = mapOf(
        "ChannelDelete" to ChannelDeleteFrame.serializer(),
        "ChannelStartTyping" to ChannelStartTypingFrame.serializer(),
        "ChannelStopTyping" to ChannelStopTypingFrame.serializer(),
        "ChannelUpdate" to ChannelUpdateFrame.serializer(),
        "Message" to Message.serializer(),
        "MessageAppend" to MessageAppendFrame.serializer(),
        "MessageDelete" to MessageDeleteFrame.serializer(),
        "MessageReact" to MessageReactFrame.serializer(),
        "MessageRemoveReaction" to MessageRemoveReactionFrame.serializer(),
        "MessageUnreact" to MessageUnreactFrame.serializer(),
        "MessageUpdate" to MessageUpdateFrame.serializer(),
        "ServerDelete" to ServerDeleteFrame.serializer(),
        "ServerMemberJoin" to ServerMemberJoinFrame.serializer(),
        "ServerMemberLeave" to ServerMemberLeaveFrame.serializer(),
        "ServerMemberUpdate" to ServerMemberUpdateFrame.serializer(),
        "UserUpdate" to UserUpdateFrame.serializer(),
        "SaveDraft" to SaveDraftMessage.serializer(),
        "DeleteDraft" to DeleteDraftMessage.serializer(),
    )

    /**
     * Connects with the session [token] and handles frames until the connection closes or the caller is
     * cancelled. Throws with the server's error when it refuses the token. Frames are applied on the UI thread: a lazy
     * list measured there never sees the store change between its item count and its items.
     */
    suspend fun connect(token: String) = withContext(Dispatchers.Main) {
        var ready = false
        client.webSocket(url) {
            session = this
            try {
                send(Frame.Text(buildJsonObject { put("type", "Authenticate"); put("token", token) }.toString()))
                for (frame in incoming) {
                    if (frame !is Frame.Text) continue
                    val element = json.parseToJsonElement(frame.readText())
                    val type = json.decodeFromJsonElement(AnyFrame.serializer(), element).type
                    if (type == "Error") throw Exception(element.jsonObject["error"]?.jsonPrimitive?.content)
                    if (!ready) {
                        // The server's first frame after authentication.
                        if (type == "Ready") fill(element.jsonObject)
                        AppState.setReady(true)
                        ready = true
                        if (readyBefore) eventFlow.emit(ReconnectedEvent)
                        readyBefore = true
                    }
                    handle(element)
                }
            } finally {
                session = null
            }
        }
    }

    /** Decodes one frame, unpacks a bulk frame, applies it to the store and passes it on. */
    private suspend fun handle(element: JsonElement) {
        val type = json.decodeFromJsonElement(AnyFrame.serializer(), element).type
        if (type == "Bulk") {
            json.decodeFromJsonElement(BulkFrame.serializer(), element).v.forEach { handle(it as JsonElement) }
            return
        }
        // A type without a frame class is passed on as its JSON object.
        val frame: Any = frames[type]?.let { json.decodeFromJsonElement(it, element) } ?: element
        apply(frame)
        AppState.events.send(frame)
        eventFlow.emit(frame)
    }

    private suspend fun apply(frame: Any) {
        when (frame) {
            is ChannelUpdateFrame -> AppState.channels[frame.id]?.let {
                AppState.channels[frame.id] = it.copy(
                    name = frame.data.name ?: it.name,
                    recipients = frame.data.recipients ?: it.recipients,
                )
            }
            is ServerDeleteFrame -> {
                AppState.servers.remove(frame.id)?.channelIds?.forEach { AppState.channels.remove(it) }
                AppState.members.byServer.remove(frame.id)
            }
            is ServerMemberJoinFrame -> AppState.members.put(frame.id, Member(UserAvatar(frame.id, frame.user)))
            is ServerMemberLeaveFrame -> AppState.members.byServer[frame.id]?.remove(frame.user)
            is Message -> {
                AppState.messages[frame.id] = frame
                frame.channelId?.let { id -> AppState.channels[id]?.let { AppState.channels[id] = it.copy(latestMessageId = frame.id) } }
            }
            is MessageDeleteFrame -> AppState.messages.remove(frame.id)
            // The user's draft, written or dropped in another session.
            is SaveDraftMessage -> KeyValueStore().putString("draftContent/${frame.id}", frame.content)
            is DeleteDraftMessage -> KeyValueStore().remove("draftContent/${frame.id}")
            // A user the store doesn't hold yet (one who just sent a friend request) is fetched whole.
            is UserUpdateFrame -> AppState.users[frame.id]?.let { AppState.users[frame.id] = it.mergeWith(frame.data) } ?: getUserCached(frame.id)
            is MessageReactFrame -> react(frame.id, frame.emoji) { it + frame.user }
            is MessageUnreactFrame -> react(frame.id, frame.emoji) { it - frame.user }
            is MessageRemoveReactionFrame -> react(frame.id, frame.emoji) { emptyList() }
            is MessageUpdateFrame -> AppState.messages[frame.id]?.let {
                AppState.messages[frame.id] = it.mergeWithPartial(json.decodeFromJsonElement(Message.serializer(), frame.data))
            }
        }
    }

    /** Changes the users who reacted with [emoji] to a stored message; an emoji no one reacts with any more is dropped. */
    private fun react(messageId: String, emoji: String, change: (List<String>) -> List<String>) {
        val message = AppState.messages[messageId] ?: return
        val users = change(message.reactions?.get(emoji).orEmpty()).distinct()
        val others = message.reactions.orEmpty() - emoji
        AppState.messages[messageId] = message.copy(reactions = if (users.isEmpty()) others else others + (emoji to users))
    }

    /**
     * Fills the store anew from the Ready frame: the signed-in user's id, users, servers (with their ids), channels, read
     * marks and members. One fill at a time writes the global snapshot, then announces it: in a snapshot of its own, any
     * other write to these maps meanwhile (another connection's fill, a fetched user) failed its apply.
     */
    private fun fill(ready: JsonObject) = synchronized(this) {
        // Ready holds all that the user can see: what the store held before (another account's, or what went while
        // disconnected) goes.
        listOf(AppState.users, AppState.servers, AppState.channels, AppState.readState.s, AppState.members.byServer).forEach { it.clear() }
        ready["userId"]?.let { AppState.selfId = it.jsonPrimitive.content }
        ready["users"]?.let { users ->
            json.decodeFromJsonElement(ListSerializer(ChannelInfo.serializer()), users)
                .forEach { user -> user.id?.let { AppState.users[it] = user } }
        }
        ready["servers"]?.let { servers ->
            servers.jsonObject.forEach { (id, server) -> AppState.servers[id] = json.decodeFromJsonElement(ChannelEntry.serializer(), server) }
        }
        ready["channels"]?.let { channels ->
            json.decodeFromJsonElement(ListSerializer(Channel.serializer()), channels)
                .forEach { channel -> channel.id?.let { AppState.channels[it] = channel } }
        }
        // Read marks: each channel's newest message the user has read (lastId; absent: none yet).
        ready["unreads"]?.let { unreads ->
            unreads.jsonArray.forEach { mark ->
                val id = mark.jsonObject["id"]!!.jsonPrimitive.content
                AppState.readState.s[id] = ReadState.ChannelInfo(mark.jsonObject["lastId"]?.jsonPrimitive?.contentOrNull)
            }
        }
        ready["members"]?.let { members ->
            json.decodeFromJsonElement(ListSerializer(Member.serializer()), members)
                .forEach { member -> member.id?.let { AppState.members.put(it.server, member) } }
        }
        Snapshot.sendApplyNotifications()
    }
}
