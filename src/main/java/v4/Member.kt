package v4

import kotlinx.serialization.Serializable

/** A server member. Realtime frames carry partial members, so every field may be absent. */
@Serializable
data class Member(
    val id: UserAvatar? = null,
    val nickname: String? = null,
)
