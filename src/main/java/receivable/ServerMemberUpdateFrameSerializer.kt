/*
 * Reads and writes ServerMemberUpdateFrame as four elements: an optional string type, id through
 * UserAvatarSerializer, data through MemberSerializer, and a nullable clear through the fourth
 * entry of ServerMemberUpdateFrame.$childSerializers. Decoding asks for element indexes until -1,
 * recording bits 1, 2, 4 and 8 in a mask, then requires bits 2 and 4. An absent type becomes
 * "ServerMemberUpdate" and an absent clear stays null. Encoding always writes id and data, and
 * writes type and clear only when they differ from those defaults or the encoder asks for
 * defaults.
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
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import v4.Member
import v4.MemberSerializer
import v4.UserAvatar
import v4.UserAvatarSerializer

public object ServerMemberUpdateFrameSerializer :
    GeneratedSerializer<ServerMemberUpdateFrame> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("chat.revolt.api.realtime.frames.receivable.ServerMemberUpdateFrame",
      this, 4).apply {
        addElement("type", true)
        addElement("id", false)
        addElement("data", false)
        // clear is optional, so bit 8 is not part of the required mask 6.
        addElement("clear", true)
      }

  public override fun deserialize(decoder: Decoder): ServerMemberUpdateFrame {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    val `$friends` = ServerMemberUpdateFrame.`$childSerializers`
    var flag = true
    var index = 0
    var type: String? = null
    var id: UserAvatar? = null
    var data: Member? = null
    var clear: List<String>? = null
    while (flag) {
      when (val element = composite.decodeElementIndex(descriptor)) {
        -1 -> flag = false
        0 -> {
          type = composite.decodeStringElement(descriptor, 0)
          index = index or 1
        }
        1 -> {
          id = composite.decodeSerializableElement(descriptor, 1,
              UserAvatarSerializer, id)
          index = index or 2
        }
        2 -> {
          data = composite.decodeSerializableElement(descriptor, 2,
              MemberSerializer, data)
          index = index or 4
        }
        3 -> {
          // The nullable decode is cast to List<String>?, so the serializer at $friends[3] must
          // produce a list or null.
          clear = composite.decodeNullableSerializableElement(descriptor, 3, `$friends`[3], clear) as List<String>?
          index = index or 8
        }
        else -> throw UnknownFieldException(element)
      }
    }
    composite.endStructure(descriptor)
    // "id" and "data" (bits 2 and 4) are required
    if (6 != (index and 6)) throwMissingFieldException(index, 6, descriptor)
    // With type, id and data, the mask is 7, and 7 and 6 is 6, so the check passes and clear is
    // null. With only type and clear, the mask is 9, and 9 and 6 is 0, so the check throws.
    return ServerMemberUpdateFrame(type ?: "ServerMemberUpdate", id!!, data!!, clear)
  }

  public override fun childSerializers(): Array<KSerializer<*>> {
    val `$friends` = ServerMemberUpdateFrame.`$childSerializers`
    return arrayOf(StringSerializer, UserAvatarSerializer, MemberSerializer,
        `$friends`[3].nullable)
  }

  public override fun serialize(encoder: Encoder, `value`: ServerMemberUpdateFrame) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    val `$friends` = ServerMemberUpdateFrame.`$childSerializers`
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.type !=
        "ServerMemberUpdate") composite.encodeStringElement(descriptor, 0, value.type)
    composite.encodeSerializableElement(descriptor, 1, UserAvatarSerializer, value.id)
    composite.encodeSerializableElement(descriptor, 2, MemberSerializer, value.data)
    // A null clear is omitted unless defaults are requested. An empty list is not null, so it is
    // written.
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.clear != null)
        composite.encodeNullableSerializableElement(descriptor, 3, `$friends`[3], value.clear)
    composite.endStructure(descriptor)
  }
}
