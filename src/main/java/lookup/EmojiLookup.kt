package lookup

import app.continuation.Emoji
import app.continuation.EmojiGroup
import mapping.MappingLambda

/** Kind 1: the emoji of a group whose text is [unicode], or null. */
class EmojiLookup(private val unicode: String, private val kind: Int) : (EmojiGroup) -> Emoji? {
    override fun invoke(group: EmojiGroup): Emoji? =
        group.emoji.firstOrNull { it.base.joinToString("", transform = MappingLambda(21)) == unicode }
}
