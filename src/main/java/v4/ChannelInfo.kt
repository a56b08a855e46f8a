package v4

import kotlinx.serialization.Serializable

/** A user, as UserUpdate frames carry it: partial, so every field may be absent. */
@Serializable
data class ChannelInfo(
    val id: String? = null,
)
