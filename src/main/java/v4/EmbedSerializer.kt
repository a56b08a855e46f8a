package v4

import kotlinx.serialization.KSerializer

/** The plugin serializer of [Embed], under the name Appendable uses. */
object EmbedSerializer : KSerializer<Embed> by Embed.serializer()
