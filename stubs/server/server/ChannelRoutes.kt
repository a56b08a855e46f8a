// The chat server stand-in's single channel: what a client fetches when it opens a channel.
package server

import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** `GET /channels/{id}`: with a known session, the channel (as the Ready frame lists it); unknown channel: 404. */
fun Route.channelRoutes(server: ChatServer) = with(server) {
    get("/channels/{id}") {
        call.session() ?: return@get
        val channel = channels[call.parameters["id"]!!]
            ?: return@get call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown channel")
        call.respond(channelJson(channel))
    }
}

/**
 * A channel as clients see it: its id, name (a DM has none), server (a server's channel is a text channel), NSFW flag
 * and newest message; a group or DM with its kind, recipients and owner.
 */
internal fun ChatServer.channelJson(channel: ChatServer.Channel) = buildJsonObject {
    put("id", channel.id); if (channel.kind != "DirectMessage") put("name", channel.name); if (channel.nsfw) put("nsfw", true)
    channel.serverId?.let { put("serverId", it); put("channelType", "TextChannel") }
    messages[channel.id]?.let { synchronized(it) { it.lastOrNull() } }?.let { put("latestMessageId", it.id) }
    if (channel.serverId == null && channel.kind != "TextChannel") {
        put("channelType", channel.kind)
        putJsonArray("recipients") { synchronized(channel.recipients) { channel.recipients.forEach { add(it) } } }
        channel.ownerId?.let { put("ownerId", it) }
    }
}
