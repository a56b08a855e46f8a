// Part of the chat-server stand-in: the files that messages carry (attachments, icons): uploaded, and served by id.
package server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respondBytes
import io.ktor.server.routing.Route
import io.ktor.http.content.PartData
import io.ktor.http.content.forEachPart
import io.ktor.server.request.receiveMultipart
import io.ktor.server.response.respond
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.utils.io.readRemaining
import kotlinx.io.readByteArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** A stored file: its id, name, MIME type and bytes. */
class StoredFile(val id: String, val filename: String, val contentType: String, val bytes: ByteArray)

/** Keeps a file; answers it (its URL is the server's URL plus `/attachments/{id}`). */
fun ChatServer.addFile(filename: String, contentType: String, bytes: ByteArray): StoredFile =
    StoredFile(newId(), filename, contentType, bytes).also { files[it.id] = it }

/**
 * `GET /attachments/{id}`: the file's bytes under its MIME type; an unknown id: 404. `POST /attachments` with a
 * known session: keeps the multipart form's `file` (its name and type as sent) and answers `{id}`; no file: 400.
 */
fun Route.fileRoutes(server: ChatServer) = with(server) {
    post("/attachments") {
        call.session() ?: return@post
        var stored: StoredFile? = null
        call.receiveMultipart().forEachPart { part ->
            if (part is PartData.FileItem && part.name == "file") {
                val type = part.contentType?.toString() ?: "application/octet-stream"
                stored = addFile(part.originalFileName ?: "file", type, part.provider().readRemaining().readByteArray())
            }
            part.dispose()
        }
        val file = stored ?: return@post call.fail(HttpStatusCode.BadRequest, "NoFile", "No file was sent")
        call.respond(buildJsonObject { put("id", file.id) })
    }
    get("/attachments/{id}") {
        val file = files[call.parameters["id"]!!]
            ?: return@get call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown file")
        call.respondBytes(file.bytes, ContentType.parse(file.contentType))
    }
}
