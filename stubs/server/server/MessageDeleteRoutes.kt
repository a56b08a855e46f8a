// The chat server stand-in's message deletion.
package server

import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete

/**
 * `DELETE /channels/{id}/messages/{messageId}`: the author deletes the message (pushed as MessageDelete), answers
 * 204; another user's message: 403; unknown message: 404.
 */
fun Route.messageDeleteRoutes(server: ChatServer) = with(server) {
    delete("/channels/{id}/messages/{messageId}") {
        val session = call.session() ?: return@delete
        val channelId = call.parameters["id"]!!
        val messageId = call.parameters["messageId"]!!
        val message = messages[channelId]?.let { list -> synchronized(list) { list.firstOrNull { it.id == messageId } } }
            ?: return@delete call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown message")
        if (message.authorId != session.userId) {
            return@delete call.fail(HttpStatusCode.Forbidden, "CannotDeleteMessage", "Only the author can delete a message")
        }
        deleteMessage(channelId, messageId)
        call.respond(HttpStatusCode.NoContent)
    }
}
