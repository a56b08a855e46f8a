@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package P9

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.internal.throwMissingFieldException

// kotlinx.serialization.internal (the plugin's helpers) under its shrunk names.

/**
 * The plugin's GeneratedSerializer: a = deserialize, b = childSerializers, c = serialize.
 *
 * The shrunk Decoder and Encoder member names that its implementers call are mapped here as member
 * extensions, which puts them in scope inside every implementing serializer.
 */
interface F_2<T> : GeneratedSerializer<T> {
    fun a(decoder: Decoder): T

    fun b(): Array<KSerializer<*>>

    fun c(encoder: Encoder, value: T)

    override fun deserialize(decoder: Decoder): T = a(decoder)

    override fun childSerializers(): Array<KSerializer<*>> = b()

    override fun serialize(encoder: Encoder, value: T) = c(encoder, value)

    fun Decoder.c(descriptor: SerialDescriptor): CompositeDecoder = beginStructure(descriptor)

    fun CompositeDecoder.l(descriptor: SerialDescriptor): Int = decodeElementIndex(descriptor)

    fun CompositeDecoder.n(descriptor: SerialDescriptor, index: Int): String = decodeStringElement(descriptor, index)

    fun <V> CompositeDecoder.C(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<V>, previousValue: V?): V =
        decodeSerializableElement(descriptor, index, deserializer, previousValue)

    fun <V : Any> CompositeDecoder.d(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<V?>, previousValue: V?): V? =
        decodeNullableSerializableElement(descriptor, index, deserializer, previousValue)

    fun CompositeDecoder.b(descriptor: SerialDescriptor) = endStructure(descriptor)

    fun Encoder.c(descriptor: SerialDescriptor): CompositeEncoder = beginStructure(descriptor)

    fun CompositeEncoder.A(descriptor: SerialDescriptor, index: Int): Boolean = shouldEncodeElementDefault(descriptor, index)

    fun CompositeEncoder.y(descriptor: SerialDescriptor, index: Int, value: String) = encodeStringElement(descriptor, index, value)

    fun <V> CompositeEncoder.j(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<V>, value: V) =
        encodeSerializableElement(descriptor, index, serializer, value)

    fun <V : Any> CompositeEncoder.v(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<V>, value: V?) =
        encodeNullableSerializableElement(descriptor, index, serializer, value)

    fun CompositeEncoder.b(descriptor: SerialDescriptor) = endStructure(descriptor)
}

/**
 * The plugin's descriptor class (internal to the library, so held rather than aliased): built
 * from the serial name, the serializer and the element count; j = addElement.
 */
@OptIn(SealedSerializationApi::class)
class i0_2 private constructor(
    private val real: PluginGeneratedSerialDescriptor,
) : SerialDescriptor by real {
    constructor(serialName: String, generatedSerializer: F_2<*>?, elementsCount: Int) :
        this(PluginGeneratedSerialDescriptor(serialName, generatedSerializer, elementsCount))

    fun j(name: String, isOptional: Boolean) = real.addElement(name, isOptional)

    override fun equals(other: Any?): Boolean = other is i0_2 && real == other.real

    override fun hashCode(): Int = real.hashCode()

    override fun toString(): String = real.toString()
}

/** throwMissingFieldException: names the required elements whose bits are clear in seen. */
fun g(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) = throwMissingFieldException(seen, goldenMask, descriptor)

/**
 * The String serializer object. Its callers use it both as the object itself and through its
 * instance field a.
 */
object v0_2 : KSerializer<String> by String.serializer() {
    @JvmField
    val a: KSerializer<String> = String.serializer()
}

/**
 * The plugin's collection serializers merged into one name; kind 0, the only one called, is the
 * ArrayList serializer.
 */
fun <E> d_2(element: KSerializer<E>, kind: Int): KSerializer<List<E>> {
    require(kind == 0) { "collection serializer kind $kind" }
    return ListSerializer(element)
}

/** The library's platform helpers; c = isInterface. */
object f0_2 {
    fun c(kClass: kotlin.reflect.KClass<*>): Boolean = kClass.isInterface()
}
