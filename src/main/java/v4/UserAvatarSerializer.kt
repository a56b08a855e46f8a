package v4

import kotlinx.serialization.KSerializer

/** The plugin serializer of [UserAvatar], under the name the frame serializers use. */
object UserAvatarSerializer : KSerializer<UserAvatar> by UserAvatar.serializer()
