/*
 * Reads and writes BulkFrame as a two-element structure: an optional string type that defaults to
 * "Bulk", and a required element v. Decoding asks for element indexes until -1, setting bit 1 for
 * type and bit 2 for v in a mask, then throws if bit 2 is unset. v is read and written with the
 * second entry of BulkFrame.$childSerializers. childSerializers returns the same entry.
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

public object BulkFrameSerializer :
    GeneratedSerializer<BulkFrame> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("chat.revolt.api.realtime.frames.receivable.BulkFrame", this, 2).apply {
        addElement("type", true)
        addElement("v", false)
      }

  public override fun deserialize(decoder: Decoder): BulkFrame {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    val `$friends` = BulkFrame.`$childSerializers`
    var flag = true
    var index = 0
    var type: String? = null
    var v: List<*>? = null
    while (flag) {
      when (val element = composite.decodeElementIndex(descriptor)) {
        -1 -> flag = false
        0 -> {
          type = composite.decodeStringElement(descriptor, 0)
          index = index or 1
        }
        1 -> {
          // The decoded value is cast to List<*>?, so the serializer at $friends[1] must yield a
          // list or the cast throws.
          v = composite.decodeSerializableElement(descriptor, 1, `$friends`[1], v) as List<*>?
          index = index or 2
        }
        else -> throw UnknownFieldException(element)
      }
    }
    composite.endStructure(descriptor)
    // "v" (bit 2) is required
    if (2 != (index and 2)) throwMissingFieldException(index, 2, descriptor)
    // An absent type becomes "Bulk", and a type that is present is kept as sent. For example,
    // input with only v gives mask 2, passes the check, and builds BulkFrame("Bulk", v).
    return BulkFrame(type ?: "Bulk", v!!)
  }

  public override fun childSerializers(): Array<KSerializer<*>> {
    val `$friends` = BulkFrame.`$childSerializers`
    return arrayOf(StringSerializer, `$friends`[1])
  }

  public override fun serialize(encoder: Encoder, `value`: BulkFrame) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    val `$friends` = BulkFrame.`$childSerializers`
    // A type equal to "Bulk" is omitted unless the encoder asks for defaults. v is written
    // unconditionally on the next line.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.type !=
        "Bulk") composite.encodeStringElement(descriptor, 0, value.type)
    composite.encodeSerializableElement(descriptor, 1, `$friends`[1], value.v)
    composite.endStructure(descriptor)
  }
}
