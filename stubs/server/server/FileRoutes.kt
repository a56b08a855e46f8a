// Part of the chat-server stand-in: the files that messages carry (attachments, icons), served by id.
package server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respondBytes
import io.ktor.server.routing.Route
import io.ktor.server.routing.get

/** A stored file: its id, name, MIME type and bytes. */
class StoredFile(val id: String, val filename: String, val contentType: String, val bytes: ByteArray)

/** Keeps a file; answers it (its URL is the server's URL plus `/attachments/{id}`). */
fun ChatServer.addFile(filename: String, contentType: String, bytes: ByteArray): StoredFile =
    StoredFile(newId(), filename, contentType, bytes).also { files[it.id] = it }

/** `GET /attachments/{id}`: the file's bytes under its MIME type; an unknown id: 404. */
fun Route.fileRoutes(server: ChatServer) = with(server) {
    get("/attachments/{id}") {
        val file = files[call.parameters["id"]!!]
            ?: return@get call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown file")
        call.respondBytes(file.bytes, ContentType.parse(file.contentType))
    }
}
