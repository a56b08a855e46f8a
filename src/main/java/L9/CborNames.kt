/*
 * Builds a CborConfiguration from nine positional flags by running the Cbor builder and keeping
 * only its configuration, and maps the letters a to i onto CborBuilder's properties in the same
 * order, with j for the serializers module. The getters g and h are read by the format class and
 * passed to M9.cbor as verifyObjectTags and definite-length encoding, so the letter order must
 * match across the function, the getters and the builder properties.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package L9

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.cbor.Cbor
import kotlinx.serialization.cbor.CborBuilder
import kotlinx.serialization.cbor.CborConfiguration
import kotlinx.serialization.modules.SerializersModule

// kotlinx.serialization.cbor under its shrunk names. The shrunk configuration and builder carry
// nine flags: the real ones less ignoreUnknownKeys and alwaysUseByteString, which stay false.

typealias g_2 = CborConfiguration

/** The configuration from the nine shrunk flags, in the order of the fields below. */
fun g_2(a: Boolean, b: Boolean, c: Boolean, d: Boolean, e: Boolean, f: Boolean, g: Boolean, h: Boolean, i: Boolean): g_2 =
    Cbor {
        // The Cbor instance built here is discarded and only its configuration is kept, so no
        // module is set on it.
        encodeDefaults = a
        encodeKeyTags = b
        encodeValueTags = c
        encodeObjectTags = d
        verifyKeyTags = e
        verifyValueTags = f
        verifyObjectTags = g
        useDefiniteLengthEncoding = h
        preferCborLabelsOverNames = i
    }.configuration

/**
 * Read by the format as the verifyObjectTags argument of M9.cbor.
 */
val CborConfiguration.g: Boolean get() = verifyObjectTags
/**
 * Read as the definite-length flag for M9.cbor: true writes sized arrays and maps, false
 * indefinite ones.
 */
val CborConfiguration.h: Boolean get() = useDefiniteLengthEncoding

typealias f_2 = CborBuilder

var CborBuilder.a: Boolean
    get() = encodeDefaults
    set(value) { encodeDefaults = value }
var CborBuilder.b: Boolean
    get() = encodeKeyTags
    set(value) { encodeKeyTags = value }
var CborBuilder.c: Boolean
    get() = encodeValueTags
    set(value) { encodeValueTags = value }
var CborBuilder.d: Boolean
    get() = encodeObjectTags
    set(value) { encodeObjectTags = value }
var CborBuilder.e: Boolean
    get() = verifyKeyTags
    set(value) { verifyKeyTags = value }
var CborBuilder.f: Boolean
    get() = verifyValueTags
    set(value) { verifyValueTags = value }
var CborBuilder.g: Boolean
    get() = verifyObjectTags
    set(value) { verifyObjectTags = value }
var CborBuilder.h: Boolean
    get() = useDefiniteLengthEncoding
    set(value) { useDefiniteLengthEncoding = value }
var CborBuilder.i: Boolean
    get() = preferCborLabelsOverNames
    set(value) { preferCborLabelsOverNames = value }
/**
 * The module from which the codec resolves contextual and polymorphic serializers.
 */
var CborBuilder.j: SerializersModule
    get() = serializersModule
    set(value) { serializersModule = value }
