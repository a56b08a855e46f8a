/*
 * Reads and writes Appendable as a structure with one optional element, embeds. Decoding asks for
 * element indexes until -1 and reads each embeds value through the list serializer in
 * Appendable.$childSerializers. If embeds never appears it stays null, and no missing-field check
 * runs. Encoding skips embeds when it is null unless the encoder asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package receivable

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import v4.Embed

public object AppendableSerializer :
    GeneratedSerializer<Appendable> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("chat.revolt.api.realtime.frames.receivable.Appendable", this, 1).apply {
        // isOptional true, so input without embeds is accepted and yields Appendable(null).
        addElement("embeds", true)
      }

  public override fun deserialize(decoder: Decoder): Appendable {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    val `$friends` = Appendable.`$childSerializers`
    var flag = true
    var index = 0
    var embeds: List<Embed>? = null
    while (flag) {
      when (val element = composite.decodeElementIndex(descriptor)) {
        -1 -> flag = false
        0 -> {
          // The earlier embeds value is passed as the old value, so a repeated embeds key is
          // decoded again with the first list handed in.
          embeds = composite.decodeNullableSerializableElement(descriptor, 0, `$friends`[0], embeds)
          index = 1
        }
        else -> throw UnknownFieldException(element)
      }
    }
    composite.endStructure(descriptor)
    return Appendable(embeds)
  }

  public override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(Appendable.`$childSerializers`[0].nullable)

  public override fun serialize(encoder: Encoder, `value`: Appendable) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    val `$friends` = Appendable.`$childSerializers`
    // Under a format that does not encode defaults, a null embeds is left out. A non-null list is
    // written even when it is empty.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.embeds != null) composite.encodeNullableSerializableElement(descriptor, 0, `$friends`[0], value.embeds)
    composite.endStructure(descriptor)
  }
}
