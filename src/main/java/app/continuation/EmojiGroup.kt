/*
 * A named group of emojis, decoded by kotlinx.serialization under a fixed serial name.
 */
package app.continuation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("chat.revolt.internals.EmojiGroup")
data class EmojiGroup(val group: String, val emoji: List<Emoji>)
