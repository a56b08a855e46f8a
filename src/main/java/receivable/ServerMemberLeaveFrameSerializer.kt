/*
 * Reads and writes ServerMemberLeaveFrame as three string elements: an optional type and required
 * id and user. Decoding asks for element indexes until -1 and marks type, id and user with bits 1,
 * 2 and 4 of a mask. It throws unless bits 2 and 4 are both set, then substitutes
 * "ServerMemberLeave" for an absent type. Encoding always writes id and user, and omits type when
 * it equals that default unless defaults are requested.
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

public object ServerMemberLeaveFrameSerializer :
    GeneratedSerializer<ServerMemberLeaveFrame> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("chat.revolt.api.realtime.frames.receivable.ServerMemberLeaveFrame",
      this, 3).apply {
        // Only type has isOptional true, matching the ?: fallback in deserialize; id and user have
        // no fallback.
        addElement("type", true)
        addElement("id", false)
        addElement("user", false)
      }

  public override fun deserialize(decoder: Decoder): ServerMemberLeaveFrame {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var flag = true
    var index = 0
    var type: String? = null
    var id: String? = null
    var user: String? = null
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
        2 -> {
          user = composite.decodeStringElement(descriptor, 2)
          index = index or 4
        }
        else -> throw UnknownFieldException(element)
      }
    }
    composite.endStructure(descriptor)
    // "id" and "user" (bits 2 and 4) are required
    if (6 != (index and 6)) throwMissingFieldException(index, 6, descriptor)
    // With user and type but no id, the mask is 5, and 5 and 6 is 4, so the check throws before
    // id!! is reached. With all three present, the sent type is kept even if it is not
    // "ServerMemberLeave".
    return ServerMemberLeaveFrame(type ?: "ServerMemberLeave", id!!, user!!)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer,
      StringSerializer, StringSerializer)

  public override fun serialize(encoder: Encoder, `value`: ServerMemberLeaveFrame) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.type !=
        "ServerMemberLeave") composite.encodeStringElement(descriptor, 0, value.type)
    composite.encodeStringElement(descriptor, 1, value.id)
    composite.encodeStringElement(descriptor, 2, value.user)
    composite.endStructure(descriptor)
  }
}
