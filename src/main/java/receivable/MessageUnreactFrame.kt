package receivable

import kotlinx.serialization.Serializable

/** A user took back a reaction to a message ([id]) in [channel]. */
@Serializable
data class MessageUnreactFrame(
    val type: String = "MessageUnreact",
    val id: String,
    val channel: String,
    val user: String = "",
    val emoji: String = "",
)
