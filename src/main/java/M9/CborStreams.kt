@file:OptIn(ExperimentalSerializationApi::class)

package M9

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.cbor.Cbor

// The CBOR format's reader and writers under their shrunk names. Each hands the bytes to the real
// kotlinx-serialization-cbor codec, configured from the format that owns it.

/** The real codec for [format]'s configuration and module, with the two flags that the callers pick. */
internal fun cbor(format: L9.d_2, definiteLength: Boolean, verifyObjectTags: Boolean): Cbor {
    val config = format.a
    return Cbor {
        encodeDefaults = config.encodeDefaults
        ignoreUnknownKeys = config.ignoreUnknownKeys
        encodeKeyTags = config.encodeKeyTags
        encodeValueTags = config.encodeValueTags
        encodeObjectTags = config.encodeObjectTags
        verifyKeyTags = config.verifyKeyTags
        verifyValueTags = config.verifyValueTags
        this.verifyObjectTags = verifyObjectTags
        useDefiniteLengthEncoding = definiteLength
        preferCborLabelsOverNames = config.preferCborLabelsOverNames
        alwaysUseByteString = config.alwaysUseByteString
        serializersModule = format.b
    }
}

/** Byte buffer, read from (input) or written to (output): a = the bytes, b = the position. */
class a_2(
    @JvmField var b: Int = 0,
) {
    @JvmField
    var a: ByteArray = ByteArray(0)

    fun write(bytes: ByteArray) {
        if (b + bytes.size > a.size) a = a.copyOf(maxOf(a.size * 2, b + bytes.size))
        bytes.copyInto(a, b)
        b += bytes.size
    }
}

/** The parser over an input buffer; b = verifyObjectTags. */
class d_2(
    @JvmField val a: a_2,
    @JvmField val b: Boolean,
)

/** The reader: t = decodeSerializableValue. */
class e_2(
    @JvmField val a: L9.d_2,
    @JvmField val b: d_2,
) {
    fun t(deserializer: DeserializationStrategy<*>): Any? {
        val input = b.a
        return cbor(a, a.a.useDefiniteLengthEncoding, b.b).decodeFromByteArray(deserializer, input.a.copyOfRange(input.b, input.a.size))
    }
}

/** The writer: C = encodeSerializableValue. i_2 writes definite lengths, j_2 indefinite ones. */
abstract class g_2(
    @JvmField val a: L9.d_2,
    @JvmField val b: a_2,
    private val definiteLength: Boolean,
) {
    @Suppress("UNCHECKED_CAST")
    fun C(serializer: SerializationStrategy<*>, value: Any?) {
        b.write(cbor(a, definiteLength, a.a.verifyObjectTags).encodeToByteArray(serializer as SerializationStrategy<Any?>, value))
    }
}

class i_2(format: L9.d_2, output: a_2) : g_2(format, output, true)

class j_2(format: L9.d_2, output: a_2) : g_2(format, output, false)
