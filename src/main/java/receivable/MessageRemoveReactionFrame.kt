package receivable

import kotlinx.serialization.Serializable

/** All reactions of one kind were taken off a message ([id]) in [channel]. */
@Serializable
data class MessageRemoveReactionFrame(
    val type: String = "MessageRemoveReaction",
    val id: String,
    val channel: String,
    val emoji: String = "",
)
