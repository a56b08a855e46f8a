package receivable

import kotlinx.serialization.Serializable

/**
 * Content appended to an existing message (so far, its embeds).
 */
@Serializable(with = MessageAppendFrameSerializer::class)
data class MessageAppendFrame(
    val type: String = "MessageAppend",
    val id: String,
    val channel: String,
    val append: Appendable,
)
