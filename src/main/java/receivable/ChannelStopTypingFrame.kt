/*
 * Typing-stop frame carrying id and user; type defaults to ChannelStopTyping.
 */
package receivable

import J9.g_2

@g_2(with = ChannelStopTypingFrameSerializer::class)
data class ChannelStopTypingFrame(
    val type: String = "ChannelStopTyping",
    val id: String,
    val user: String
) {
    companion object
}
