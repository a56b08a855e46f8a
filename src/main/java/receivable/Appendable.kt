/*
 * Holds an optional embeds list that defaults to null, and the list serializer that
 * AppendableSerializer reuses.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package receivable

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer
import v4.Embed
import v4.EmbedSerializer

@Serializable(with = AppendableSerializer::class)
public data class Appendable(
  public val embeds: List<Embed>? = null,
) {
  public companion object {
    /**
     * AppendableSerializer reads this one instance and wraps it with nullable where null must be
     * allowed.
     */
    public val `$childSerializers`: Array<KSerializer<List<Embed>>> = arrayOf(ArrayListSerializer(EmbedSerializer))
  }
}
