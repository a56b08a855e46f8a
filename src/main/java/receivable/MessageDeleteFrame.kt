package receivable

import kotlinx.serialization.Serializable

/** A message ([id]) was deleted from [channel]. */
@Serializable
data class MessageDeleteFrame(
    val type: String = "MessageDelete",
    val id: String,
    val channel: String,
)
