/*
 * Reads and writes ServerMemberJoinFrame as three string elements: an optional type and required
 * id and user. Decoding asks for element indexes until -1, setting bits 1, 2 and 4 for type, id
 * and user in a mask. After endStructure it requires both bits 2 and 4 and fills an absent type
 * with "ServerMemberJoin". Encoding always writes id and user, and writes type only when it
 * differs from that default or defaults are requested.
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

public object ServerMemberJoinFrameSerializer :
    GeneratedSerializer<ServerMemberJoinFrame> {
  /**
   * The element order fixes the indexes 0, 1 and 2. deserialize, serialize and childSerializers
   * all use these indexes, so reordering here means changing all three.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("chat.revolt.api.realtime.frames.receivable.ServerMemberJoinFrame",
      this, 3).apply {
        addElement("type", true)
        addElement("id", false)
        addElement("user", false)
      }

  public override fun deserialize(decoder: Decoder): ServerMemberJoinFrame {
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
    // With id and user but no type, the mask is 6, the check passes, and type becomes
    // "ServerMemberJoin". With id alone, the mask is 2, and 2 and 6 is 2, not 6, so
    // throwMissingFieldException reports user as missing.
    return ServerMemberJoinFrame(type ?: "ServerMemberJoin", id!!, user!!)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer,
      StringSerializer, StringSerializer)

  public override fun serialize(encoder: Encoder, `value`: ServerMemberJoinFrame) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.type !=
        "ServerMemberJoin") composite.encodeStringElement(descriptor, 0, value.type)
    composite.encodeStringElement(descriptor, 1, value.id)
    composite.encodeStringElement(descriptor, 2, value.user)
    composite.endStructure(descriptor)
  }
}
