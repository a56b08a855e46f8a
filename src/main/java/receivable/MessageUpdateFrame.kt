package receivable

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.Serializable

/** A message ([id]) in [channel] was edited; [data] holds the message's new fields. */
@Serializable
data class MessageUpdateFrame(
    val type: String = "MessageUpdate",
    val id: String,
    val channel: String,
    val data: JsonElement,
)
