package v4

import kotlinx.serialization.Serializable

/** A server member with its role ids. Realtime frames carry partial members, so every field may be absent. */
@Serializable
data class Member(
    val id: UserAvatar? = null,
    val nickname: String? = null,
    val roles: List<String>? = null,
) {
    /** The member's user, from the store (only its id when the store doesn't have it). */
    val user: User get() = state.AppState.users[id!!.user] ?: User.placeholder(id.user)
}
