package receivable

import kotlinx.serialization.Serializable

/** A user reacted to a message ([id]) in [channel]. */
@Serializable
data class MessageReactFrame(
    val type: String = "MessageReact",
    val id: String,
    val channel: String,
    val user: String = "",
    val emoji: String = "",
)
