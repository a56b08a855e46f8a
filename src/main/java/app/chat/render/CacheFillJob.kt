package app.chat.render

import api.fetchEmoji
import store.ChatStore

suspend fun CacheFillJob(
    id: String,
) {
    // A failed fetch skips the put, so the cache stays as it was.
    try {
        val cache = ChatStore.emojis
        val result = fetchEmoji(id)
        cache.put(id, result)
    } catch (e: Exception) {
    }
}
