/*
 * Typing-start frame carrying id and user; type defaults to ChannelStartTyping.
 */
package receivable

import J9.g_2

@g_2(with = ChannelStartTypingFrameSerializer::class)
data class ChannelStartTypingFrame(
    val type: String = "ChannelStartTyping",
    val id: String,
    val user: String
) {
    companion object
}
