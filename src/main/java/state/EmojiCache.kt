package state

/** A custom emoji: its id, its name, and what it belongs to (the parent's kind and id). */
data class CustomEmoji(val id: String, val name: String?, val parent: EmojiParent?)

data class EmojiParent(val type: String, val id: String)

/** The custom emoji the client knows, by id. */
object EmojiCache {
    val byId = StoreMap<CustomEmoji>()
    val emojis: List<CustomEmoji> get() = byId.items
    val items: List<CustomEmoji> get() = byId.items
}
