// Stands in for the chat server: a small in-memory replacement that answers the REST endpoints
// the client calls, each doing its real work on the data it holds.
package server

import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.response.respond
import io.ktor.server.routing.get
import io.ktor.server.routing.put
import io.ktor.server.routing.routing
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.concurrent.ConcurrentHashMap

class ChatServer {
    /** An account; [totpSecret] or [recoveryCodes] turn on its second factor. */
    class Account(
        val email: String,
        var password: String,
        val userId: String,
        var totpSecret: String? = null,
        val recoveryCodes: MutableList<String> = mutableListOf(),
    )
    class Session(val id: String, val token: String, val userId: String, val name: String)
    class User(val id: String, var username: String, var statusText: String? = null, var profileText: String? = null) {
        /** The four digits that tell users of one name apart ("name#0001" names one user). */
        var discriminator = "0001"
        /** The presence the user chose (Online, Idle, Focus, Busy, Invisible); null: none chosen. */
        var presence: String? = null
        /** The name shown instead of the username, and the files of the avatar and the profile's background. */
        var displayName: String? = null
        var avatar: String? = null
        var background: String? = null
    }
    /** A custom emoji of a server. */
    class Emoji(val id: String, val name: String, val serverId: String)
    /** [kind] is TextChannel for a server's channel, DirectMessage or Group outside servers; [recipients] are a DM's or group's users. */
    class Channel(
        val id: String, val name: String, val serverId: String?, val nsfw: Boolean = false,
        val kind: String = "TextChannel", val recipients: MutableList<String> = mutableListOf(), val ownerId: String? = null,
    )
    /** A server; [roles] by id, and each member's role ids by user id in [memberRoles]. */
    class Server(val id: String, val name: String, val ownerId: String) {
        val roles = ConcurrentHashMap<String, Role>()
        val memberRoles = ConcurrentHashMap<String, List<String>>()
    }
    /** A role of a server: a lower [rank] ranks higher. */
    class Role(val name: String, val colour: String?, val rank: Double)
    /**
     * A message; [replies] are the ids it answers, [system] marks a system message, [reactions] are users by emoji,
     * [attachments] the files it carries.
     */
    class Message(
        val id: String,
        val channelId: String,
        val authorId: String,
        val content: String,
        val replies: List<String> = emptyList(),
        val system: kotlinx.serialization.json.JsonObject? = null,
        val reactions: MutableMap<String, MutableSet<String>> = ConcurrentHashMap(),
        val attachments: List<StoredFile> = emptyList(),
        val nonce: String? = null,
    )

    /** Whether the root tells clients to solve a captcha before signing in, and its site key. */
    @Volatile var captchaEnabled = false
    @Volatile var captchaKey: String? = null

    val accounts = ConcurrentHashMap<String, Account>()
    val sessions = ConcurrentHashMap<String, Session>()
    val users = ConcurrentHashMap<String, User>()
    val servers = ConcurrentHashMap<String, Server>()
    val channels = ConcurrentHashMap<String, Channel>()
    val messages = ConcurrentHashMap<String, MutableList<Message>>()
    val files = ConcurrentHashMap<String, StoredFile>()
    val emoji = ConcurrentHashMap<String, Emoji>()

    /** Each user's relationship to other users (Friend, Outgoing, Incoming, Blocked, BlockedOther), by user id and then the other's id. */
    val relationships = ConcurrentHashMap<String, ConcurrentHashMap<String, String>>()

    /** Second-factor tickets handed out by a log-in, by ticket, with the account's email. */
    val mfaTickets = ConcurrentHashMap<String, String>()

    /** Emails a password reset was asked for. */
    val passwordResets: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Each user's drafts: the unsent text by channel id, by user id. */
    val drafts = ConcurrentHashMap<String, ConcurrentHashMap<String, String>>()

    /** The newest message each user has read, by user id and then channel id. */
    val lastRead = ConcurrentHashMap<String, ConcurrentHashMap<String, String>>()

    /** Content reported to the moderators: who reported what ([type] Server, User or Message, and its id), why and with what details. */
    class Report(val userId: String, val type: String, val id: String, val reason: String? = null, val context: String? = null)
    val reports: MutableList<Report> = java.util.Collections.synchronizedList(mutableListOf())

    /** Push subscriptions: each session's push token, by session token. */
    val pushTokens = ConcurrentHashMap<String, String>()

    private var engine: EmbeddedServer<*, *>? = null

    private val random = java.security.SecureRandom()

    /** A new id in the time-ordered form the client reads a creation time from (a ULID): the current milliseconds since
     * 1970 as ten characters of Crockford's base 32, then sixteen random ones. */
    internal fun newId(): String {
        val alphabet = "0123456789ABCDEFGHJKMNPQRSTVWXYZ"
        val time = System.currentTimeMillis()
        return (9 downTo 0).joinToString("") { alphabet[(time shr 5 * it).toInt() and 31].toString() } +
            (1..16).joinToString("") { alphabet[random.nextInt(32)].toString() }
    }

    /** Makes an account with its user and one signed-in session; answers the session. */
    fun createAccount(email: String, password: String, username: String): Session {
        val user = User(newId(), username)
        user.discriminator = "%04d".format(users.values.count { it.username.equals(username, true) } + 1)
        users[user.id] = user
        accounts[email] = Account(email, password, user.id)
        return openSession(user.id, newId(), "first session")
    }

    fun createEmoji(name: String, serverId: String): Emoji = Emoji(newId(), name, serverId).also { emoji[it.id] = it }

    fun createServer(name: String, ownerId: String): Server = Server(newId(), name, ownerId).also { servers[it.id] = it }

    fun createChannel(name: String, serverId: String? = null, nsfw: Boolean = false): Channel =
        Channel(newId(), name, serverId, nsfw).also {
            channels[it.id] = it
            messages[it.id] = mutableListOf()
        }

    fun postMessage(
        channelId: String, authorId: String, content: String, replies: List<String> = emptyList(),
        system: kotlinx.serialization.json.JsonObject? = null, attachments: List<StoredFile> = emptyList(), nonce: String? = null,
    ): Message {
        val list = messages[channelId] ?: throw IllegalArgumentException("no channel $channelId")
        return Message(newId(), channelId, authorId, content, replies, system, attachments = attachments, nonce = nonce).also { synchronized(list) { list.add(it) } }
    }

    internal fun openSession(userId: String, token: String, name: String): Session =
        Session(newId(), token, userId, name).also { sessions[token] = it }

    internal fun sessionJson(session: Session) = buildJsonObject {
        put("_id", session.id)
        put("user_id", session.userId)
        put("token", session.token)
        put("name", session.name)
    }

    internal suspend fun ApplicationCall.fail(status: HttpStatusCode, type: String, message: String) =
        respond(status, buildJsonObject { put("type", type); put("message", message) })

    /** The session named by the request's session header, or null after answering 401. */
    internal suspend fun ApplicationCall.session(): Session? {
        val session = request.headers["X-Session-Token"]?.let { sessions[it] }
        if (session == null) fail(HttpStatusCode.Unauthorized, "Unauthorized", "No valid session token")
        return session
    }

    /** Starts serving on [port] (0 picks a free one); answers the server's URL. */
    fun start(port: Int = 0, wait: Boolean = false): String {
        val server = embeddedServer(CIO, port = port, host = "127.0.0.1") {
            install(ContentNegotiation) { json() }
            routing {
                accountRoutes(this@ChatServer)
                recoveryRoutes(this@ChatServer)
                loginRoutes(this@ChatServer)
                get("/") {
                    call.respond(buildJsonObject {
                        put("features", buildJsonObject {
                            put("captcha", buildJsonObject {
                                put("enabled", captchaEnabled)
                                put("key", captchaKey)
                            })
                        })
                    })
                }
                onboardingRoutes(this@ChatServer)
                put("/channels/{id}/ack/{messageId}") {
                    val session = call.session() ?: return@put
                    val channelId = call.parameters["id"]!!
                    val messageId = call.parameters["messageId"]!!
                    val list = messages[channelId]
                        ?: return@put call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown channel")
                    if (synchronized(list) { list.none { it.id == messageId } }) {
                        return@put call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown message")
                    }
                    lastRead.getOrPut(session.userId) { ConcurrentHashMap() }[channelId] = messageId
                    call.respond(HttpStatusCode.NoContent)
                }
                realtimeRoutes(this@ChatServer)
                messageRoutes(this@ChatServer)
                channelRoutes(this@ChatServer)
                userRoutes(this@ChatServer)
                sessionRoutes(this@ChatServer)
                memberRoutes(this@ChatServer)
                groupRoutes(this@ChatServer)
                relationshipRoutes(this@ChatServer)
                homeRoutes(this@ChatServer)
                fileRoutes(this@ChatServer)
            }
        }
        engine = server
        server.start(wait = false)
        val actual = runBlocking { server.engine.resolvedConnectors().first().port }
        val url = "http://127.0.0.1:$actual"
        if (wait) {
            println("Chat server at $url")
            Thread.currentThread().join()
        }
        return url
    }

    fun stop() {
        engine?.stop(0, 0)
        engine = null
    }
}

/** Runs the server on the port given as the first argument (default 8000) until stopped. */
fun main(args: Array<String>) {
    ChatServer().start(args.firstOrNull()?.toInt() ?: 8000, wait = true)
}
