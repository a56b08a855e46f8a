package mapping

import state.AppState
import state.CustomEmoji
import state.EmojiParent
import v4.UserEmoji

/**
 * The emoji data's mapping steps, by [kind]: 21 a code point to its text; for the owners of custom emoji,
 * 23 an emoji to its parent, 24 whether a parent is a server, 25 a parent to its id, 26 a server id to the
 * owner (null if the server isn't known).
 */
@Suppress("UNCHECKED_CAST")
class MappingLambda<in T, out R>(private val kind: Int) : (T) -> R {
    override fun invoke(value: T): R = when (kind) {
        21 -> String(Character.toChars((value as Long).toInt()))
        23 -> (value as CustomEmoji).parent
        24 -> (value as EmojiParent).type == "Server"
        25 -> (value as EmojiParent).id
        26 -> AppState.servers[value as String]?.let { UserEmoji(value, it.name) }
        else -> throw IllegalArgumentException("kind $kind")
    } as R
}
