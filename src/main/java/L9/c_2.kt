package L9

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.SerializersModule

/**
 * The CBOR format's default instance (d_2.c). The BinaryFormat calls take any strategy, so they go
 * to the same real codec that d_2's own a and b reach through M9.
 */
class c_2(
    a: g_2,
    b: F3.b_2,
) : d_2(a, b) {
    override val serializersModule: SerializersModule
        get() = b

    override fun <T> encodeToByteArray(serializer: SerializationStrategy<T>, value: T): ByteArray =
        M9.cbor(this, a.h, a.g).encodeToByteArray(serializer, value)

    override fun <T> decodeFromByteArray(deserializer: DeserializationStrategy<T>, bytes: ByteArray): T =
        M9.cbor(this, a.h, a.g).decodeFromByteArray(deserializer, bytes)
}
