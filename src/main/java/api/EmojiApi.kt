/*
 * Fetches one custom emoji by id through the shared HttpApi client and builds a CustomEmoji from
 * the JSON reply.
 */
package api

import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import state.CustomEmoji
import state.EmojiParent

/** The custom emoji [id] from the server (GET /custom/emoji/{id}); an unknown one fails with the server's message. */
suspend fun fetchEmoji(id: String): CustomEmoji {
    val response = HttpApi.client.get(HttpApi.buildUrl("/custom/emoji/$id"))
    // A failed status throws IllegalStateException with the server's message, or the status
    // description when the body has none.
    if (!response.status.isSuccess()) error(HttpApi.errorMessage(response.bodyAsText(), response.status))
    val body = HttpApi.json.parseToJsonElement(response.bodyAsText()).jsonObject
    val parent = (body["parent"] as? JsonObject)?.let { EmojiParent(it["type"]!!.jsonPrimitive.content, it["id"]!!.jsonPrimitive.content) }
    // A missing id falls back to the requested one, and a missing name stays null.
    return CustomEmoji(body["id"]?.jsonPrimitive?.content ?: id, body["name"]?.jsonPrimitive?.content, parent)
}
