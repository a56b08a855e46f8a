package v4

import kotlinx.serialization.KSerializer

/** The plugin serializer of [Member], under the name the frame serializers use. */
object MemberSerializer : KSerializer<Member> by Member.serializer()
