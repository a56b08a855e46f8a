package model

import kotlinx.serialization.Serializable

/** A server as the store keeps it: its name, description, owner and channel ids. */
@Serializable
data class ChannelEntry(
    val name: String = "",
    val description: String = "",
    val ownerId: String? = null,
    val channelIds: List<String>? = null,
)
