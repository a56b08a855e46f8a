package receivable

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import v4.Member
import v4.MemberSerializer
import v4.UserAvatar
import v4.UserAvatarSerializer

/**
 * A change to a server member: id names the member, data holds the changed fields, clear the
 * fields removed.
 */
@Serializable(with = ServerMemberUpdateFrameSerializer::class)
data class ServerMemberUpdateFrame(
    val type: String = "ServerMemberUpdate",
    val id: UserAvatar,
    val data: Member,
    val clear: List<String>? = null,
) {
    companion object {
        /** Child serializers by element index, typed so that the serializer's typed calls accept each entry. */
        @Suppress("UNCHECKED_CAST")
        val `$childSerializers`: Array<KSerializer<Any>> = arrayOf(
            String.serializer(), UserAvatarSerializer, MemberSerializer, ListSerializer(String.serializer()),
        ) as Array<KSerializer<Any>>
    }
}
