package emoji

import app.continuation.Emoji
import app.continuation.EmojiGroup

/** Maps an emoji group to its emoji that have a shortcode starting with [query] (kind 2: the composer's suggestions). */
class QueryMapper(private val query: String, @Suppress("UNUSED_PARAMETER") kind: Int) : (EmojiGroup) -> List<Emoji> {
    override fun invoke(group: EmojiGroup): List<Emoji> = group.emoji.filter { emoji -> emoji.shortcodes.any { it.startsWith(query) } }
}
