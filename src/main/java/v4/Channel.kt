package v4

import kotlinx.serialization.Serializable

/** A channel. ChannelUpdate frames carry partial channels, so every field may be absent. */
@Serializable
data class Channel(
    val id: String? = null,
    val name: String? = null,
    val recipients: List<String>? = null,
)
