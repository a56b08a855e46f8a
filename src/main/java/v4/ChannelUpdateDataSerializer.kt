package v4

import kotlinx.serialization.KSerializer

/** The plugin serializer of [Channel], which reads a ChannelUpdate frame's data. */
object ChannelUpdateDataSerializer : KSerializer<Channel> by Channel.serializer()
