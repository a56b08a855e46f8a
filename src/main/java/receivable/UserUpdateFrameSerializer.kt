/*
 * Decodes and encodes UserUpdateFrame with kotlinx.serialization. Decoding reads elements by index
 * into locals and records each one seen in a bit mask. It then checks the required ones before
 * building the frame. Encoding always writes id and data, and writes type and clear only when they
 * differ from their defaults or the format asks for defaults. The descriptor takes its package
 * prefix from ChannelUpdateFrameSerializer's serial name, so it relies on that descriptor.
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
import v4.ChannelInfo

/**
 * Elements type, id, data, clear at indexes 0 to 3 (bits 1, 2, 4, 8); id and data are required.
 */
object UserUpdateFrameSerializer : GeneratedSerializer<UserUpdateFrame> {
    override val descriptor: SerialDescriptor =
        // Named in the same package as the other frames' serial names.
        PluginGeneratedSerialDescriptor(ChannelUpdateFrameSerializer.descriptor.serialName.substringBeforeLast('.') + ".UserUpdateFrame", this, 4).apply {
            // The boolean marks an element optional: type and clear have defaults, id and data do
            // not.
            addElement("type", true)
            addElement("id", false)
            addElement("data", false)
            addElement("clear", true)
        }

    /**
     * Takes the frame's own serializer for clear, at index 3, cast to a list of strings;
     * childSerializers wraps it as nullable.
     */
    @Suppress("UNCHECKED_CAST")
    private val clearSerializer = UserUpdateFrame.childSerializers[3] as KSerializer<List<String>>

    override fun deserialize(decoder: Decoder): UserUpdateFrame {
        val composite = decoder.beginStructure(descriptor)
        // Holds the bits of the elements seen; for example, type and data give 1 or 4 = 5.
        var index = 0
        var type: String? = null
        var id: String? = null
        var data: ChannelInfo? = null
        var clear: List<String>? = null
        while (true) {
            // -1 means no more elements and ends the loop; any index other than 0 to 3 throws
            // UnknownFieldException.
            when (val element = composite.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> { type = composite.decodeStringElement(descriptor, 0); index = index or 1 }
                1 -> { id = composite.decodeStringElement(descriptor, 1); index = index or 2 }
                // The previous value is passed in, so a repeated element is handed to the decoder
                // along with what was read before.
                2 -> { data = composite.decodeSerializableElement(descriptor, 2, ChannelInfo.serializer(), data); index = index or 4 }
                3 -> { clear = composite.decodeNullableSerializableElement(descriptor, 3, clearSerializer, clear); index = index or 8 }
                else -> throw UnknownFieldException(element)
            }
        }
        composite.endStructure(descriptor)
        // Both bits 2 and 4 must be set. A mask of 5 gives 5 and 6 = 4, not 6, so the missing id
        // is reported for the descriptor.
        if (6 != (index and 6)) throwMissingFieldException(index, 6, descriptor)
        // A missing type falls back to "UserUpdate"; id and data cannot be null here because of
        // the check above.
        return UserUpdateFrame(type ?: "UserUpdate", id!!, data!!, clear)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer, ChannelInfo.serializer(), clearSerializer.nullable)

    override fun serialize(encoder: Encoder, value: UserUpdateFrame) {
        val composite = encoder.beginStructure(descriptor)
        // Type is left out when it equals "UserUpdate" and the format skips defaults; deserialize
        // restores it.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.type != "UserUpdate") composite.encodeStringElement(descriptor, 0, value.type)
        composite.encodeStringElement(descriptor, 1, value.id)
        composite.encodeSerializableElement(descriptor, 2, ChannelInfo.serializer(), value.data)
        // A null clear is left out unless the format encodes defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.clear != null) composite.encodeNullableSerializableElement(descriptor, 3, clearSerializer, value.clear)
        composite.endStructure(descriptor)
    }
}
