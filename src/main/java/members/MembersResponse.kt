package members

import kotlinx.serialization.Serializable
import v4.Channel
import v4.Member

/** A server's member list, with the server's channels. */
@Serializable
data class MembersResponse(
    val members: List<Member> = emptyList(),
    val channels: List<Channel> = emptyList(),
)
