package emoji

import state.CustomEmoji
import state.EmojiCache

/** The custom emoji [id] as api.fetchEmoji fetches it (GET /custom/emoji/{id}), kept in the emoji cache. */
suspend fun fetchEmoji(id: String): CustomEmoji = api.fetchEmoji(id).also { EmojiCache.byId[it.id] = it }
