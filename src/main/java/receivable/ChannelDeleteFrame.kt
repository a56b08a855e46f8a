package receivable

import kotlinx.serialization.Serializable

/** A channel was deleted; [id] is the channel. */
@Serializable
data class ChannelDeleteFrame(
    val type: String = "ChannelDelete",
    val id: String,
)
