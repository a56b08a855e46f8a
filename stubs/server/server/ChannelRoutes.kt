// The chat server stand-in's single channel: what a client fetches when it opens a channel.
package server

import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.get

/** `GET /channels/{id}`: with a known session, the channel (as the Ready frame lists it); unknown channel: 404. */
fun Route.channelRoutes(server: ChatServer) = with(server) {
    get("/channels/{id}") {
        call.session() ?: return@get
        val channel = channels[call.parameters["id"]!!]
            ?: return@get call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown channel")
        call.respond(channel.json())
    }
}
