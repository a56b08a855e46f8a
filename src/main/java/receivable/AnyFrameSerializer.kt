/*
 * Converts AnyFrame to and from a structure with one required string element, type. deserialize
 * asks the decoder for element indexes until it returns -1, recording each decoded field as a bit
 * in a mask, and checks the mask before building the object. serialize always writes type. Both
 * paths open with beginStructure and close with endStructure around the element calls.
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

public object AnyFrameSerializer :
    GeneratedSerializer<AnyFrame> {
  /**
   * Declares type with isOptional false, so input without type fails deserialization; there is no
   * default to fall back on.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("chat.revolt.api.realtime.frames.receivable.AnyFrame", this, 1).apply {
        addElement("type", false)
      }

  public override fun deserialize(decoder: Decoder): AnyFrame {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var flag = true
    // index is a bitmask of decoded fields, not a position. With type present it ends at 1; with
    // no type it stays 0 and the check below throws.
    var index = 0
    var type: String? = null
    while (flag) {
      when (val element = composite.decodeElementIndex(descriptor)) {
        -1 -> flag = false
        0 -> {
          type = composite.decodeStringElement(descriptor, 0)
          index = index or 1
        }
        else -> throw UnknownFieldException(element)
      }
    }
    composite.endStructure(descriptor)
    // "type" (bit 1) is required
    if (1 != (index and 1)) throwMissingFieldException(index, 1, descriptor)
    // The mask check has already thrown when bit 1 was unset, so type is assigned by the time !!
    // runs.
    return AnyFrame(type!!)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

  public override fun serialize(encoder: Encoder, `value`: AnyFrame) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    composite.encodeStringElement(descriptor, 0, value.type)
    composite.endStructure(descriptor)
  }
}
