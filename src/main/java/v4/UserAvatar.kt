package v4

import kotlinx.serialization.Serializable

/** A server member's id: the server and the user (callers read member.id.user). */
@Serializable
data class UserAvatar(
    val server: String,
    val user: String,
)
