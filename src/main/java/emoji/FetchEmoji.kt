package emoji

import api.HttpApi
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import state.CustomEmoji
import state.EmojiCache
import state.EmojiParent

/** Fetches the custom emoji [id] from the server (GET /custom/emoji/{id}) and keeps it in the emoji cache. */
suspend fun fetchEmoji(id: String): CustomEmoji {
    val body = HttpApi.json.parseToJsonElement(HttpApi.client.get(HttpApi.buildUrl("/custom/emoji/$id")).bodyAsText()).jsonObject
    val parent = (body["parent"] as? JsonObject)?.let { EmojiParent(it["type"]!!.jsonPrimitive.content, it["id"]!!.jsonPrimitive.content) }
    return CustomEmoji(body["id"]?.jsonPrimitive?.content ?: id, body["name"]?.jsonPrimitive?.content, parent)
        .also { EmojiCache.byId[it.id] = it }
}
