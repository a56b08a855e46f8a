package model

import kotlinx.serialization.Serializable

/** A server as the store keeps it: its name, description, owner, channel ids and roles by id. */
@Serializable
data class ChannelEntry(
    val name: String = "",
    val description: String = "",
    val ownerId: String? = null,
    val channelIds: List<String>? = null,
    val roles: Map<String, v4.ColorSample>? = null,
) {
    /** The roles, under the name the member list reads them. */
    val memberProfiles: Map<String, v4.ColorSample>? get() = roles
}
