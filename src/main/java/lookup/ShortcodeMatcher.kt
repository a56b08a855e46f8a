package lookup

import app.continuation.Emoji
import app.continuation.EmojiGroup

/** Kind 3: the emoji of a group that has the shortcode [name], or null. */
class ShortcodeMatcher(private val name: String, @Suppress("UNUSED_PARAMETER") kind: Int) : (EmojiGroup) -> Emoji? {
    override fun invoke(group: EmojiGroup): Emoji? = group.emoji.firstOrNull { name in it.shortcodes }
}
