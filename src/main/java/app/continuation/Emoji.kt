/*
 * One emoji as decoded from JSON: base codepoints, alternate codepoint lists, emoticons,
 * shortcodes and an animated flag.
 */
package app.continuation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("chat.revolt.internals.Emoji")
data class Emoji(
    val base: List<Long>,
    val alternates: List<List<Long>>,
    val emoticons: List<String>,
    val shortcodes: List<String>,
    val animated: Boolean
)
