/*
 * Reads and writes ServerDeleteFrame as two string elements: an optional type and a required id.
 * Decoding asks for element indexes until -1, recording type as bit 1 and id as bit 2 in a mask.
 * It throws if bit 2 is missing and fills an absent type with "ServerDelete". Encoding always
 * writes id, but writes type only when it differs from that default or the encoder asks for
 * defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package receivable

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

public object ServerDeleteFrameSerializer :
    GeneratedSerializer<ServerDeleteFrame> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("chat.revolt.api.realtime.frames.receivable.ServerDeleteFrame", this,
      2).apply {
        // These isOptional flags match the fallbacks in deserialize: type is true and has the ?:
        // default, while id is false and has none.
        addElement("type", true)
        addElement("id", false)
      }

  public override fun deserialize(decoder: Decoder): ServerDeleteFrame {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var flag = true
    var index = 0
    var type: String? = null
    var id: String? = null
    while (flag) {
      when (val element = composite.decodeElementIndex(descriptor)) {
        -1 -> flag = false
        0 -> {
          type = composite.decodeStringElement(descriptor, 0)
          index = index or 1
        }
        1 -> {
          id = composite.decodeStringElement(descriptor, 1)
          index = index or 2
        }
        else -> throw UnknownFieldException(element)
      }
    }
    composite.endStructure(descriptor)
    // "id" (bit 2) is required
    if (2 != (index and 2)) throwMissingFieldException(index, 2, descriptor)
    // With only id, the mask is 2, and 2 and 2 is 2, so the check passes and the result is
    // ServerDeleteFrame("ServerDelete", id). With only type, the mask is 1 and the check throws.
    return ServerDeleteFrame(type ?: "ServerDelete", id!!)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer,
      StringSerializer)

  public override fun serialize(encoder: Encoder, `value`: ServerDeleteFrame) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.type !=
        "ServerDelete") composite.encodeStringElement(descriptor, 0, value.type)
    composite.encodeStringElement(descriptor, 1, value.id)
    composite.endStructure(descriptor)
  }
}
