/*
 * Converts an OverridableColourScheme to and from any kotlinx.serialization format as a structure
 * of 29 optional, nullable Int colour slots. The descriptor, childSerializers, the decode loop and
 * the encode sequence all address the same slots by the same index from 0 to 28, so a slot added,
 * removed or reordered must change in all four places together. Decoding collects each slot into a
 * local, records which slots were present in a bit mask, and passes both to the constructor.
 * Encoding writes a slot only when it is non-null or when the format asks for defaults. The
 * suppression lets the code use members that the library marks internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.theme

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Opt-in is required because GeneratedSerializer and PluginGeneratedSerialDescriptor belong to the
 * library's internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
object OverridableColourSchemeSerializer : GeneratedSerializer<OverridableColourScheme> {
    /**
     * The serial name is the string given here, not the Kotlin package, and formats that record
     * type names will use it. The count of 29 must equal the number of addElement calls below.
     * Passing this lets the descriptor take its element descriptors from childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("chat.revolt.ui.theme.OverridableColourScheme", this, 29).apply {
        // isOptional = true means input may leave this key out without an error. A missing slot
        // then stays null in deserialize, and the presence mask has no bit for it.
        addElement("primary", isOptional = true)
        addElement("onPrimary", isOptional = true)
        addElement("primaryContainer", isOptional = true)
        addElement("onPrimaryContainer", isOptional = true)
        addElement("inversePrimary", isOptional = true)
        addElement("secondary", isOptional = true)
        addElement("onSecondary", isOptional = true)
        addElement("secondaryContainer", isOptional = true)
        addElement("onSecondaryContainer", isOptional = true)
        addElement("tertiary", isOptional = true)
        addElement("onTertiary", isOptional = true)
        addElement("tertiaryContainer", isOptional = true)
        addElement("onTertiaryContainer", isOptional = true)
        addElement("background", isOptional = true)
        addElement("onBackground", isOptional = true)
        addElement("surface", isOptional = true)
        addElement("onSurface", isOptional = true)
        addElement("surfaceVariant", isOptional = true)
        addElement("onSurfaceVariant", isOptional = true)
        addElement("surfaceTint", isOptional = true)
        addElement("inverseSurface", isOptional = true)
        addElement("inverseOnSurface", isOptional = true)
        addElement("error", isOptional = true)
        addElement("onError", isOptional = true)
        addElement("errorContainer", isOptional = true)
        addElement("onErrorContainer", isOptional = true)
        addElement("outline", isOptional = true)
        addElement("outlineVariant", isOptional = true)
        // scrim is added last, so it is element 28, the highest index and the highest bit used in
        // the decode mask.
        addElement("scrim", isOptional = true)
    }

    /**
     * The library reads this array when it builds the descriptor's element descriptors and when it
     * needs each element's serializer, so position i must describe element i. All 29 entries are
     * the same nullable Int serializer because every colour slot is an Int? that may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // One Int serializer is fetched once and wrapped as nullable for every entry, instead of
        // being looked up 29 times.
        val __IntSerializer = Int.serializer()

        return arrayOf(
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable,
            __IntSerializer.nullable
        )
    }

    /**
     * Reads the structure element by element in whatever order the format reports keys. An
     * unrecognised index fails the whole call. Missing keys leave their slot null.
     */
    override fun deserialize(decoder: Decoder): OverridableColourScheme {
        val serialDescriptor: SerialDescriptor = descriptor
        // Each local holds the value of the element with the same index, local0 for primary
        // through local28 for scrim. A key that never appears keeps its null start value.
        var local0: Int? = null
        var local1: Int? = null
        var local2: Int? = null
        var local3: Int? = null
        var local4: Int? = null
        var local5: Int? = null
        var local6: Int? = null
        var local7: Int? = null
        var local8: Int? = null
        var local9: Int? = null
        var local10: Int? = null
        var local11: Int? = null
        var local12: Int? = null
        var local13: Int? = null
        var local14: Int? = null
        var local15: Int? = null
        var local16: Int? = null
        var local17: Int? = null
        var local18: Int? = null
        var local19: Int? = null
        var local20: Int? = null
        var local21: Int? = null
        var local22: Int? = null
        var local23: Int? = null
        var local24: Int? = null
        var local25: Int? = null
        var local26: Int? = null
        var local27: Int? = null
        var local28: Int? = null

        // Acts as a presence mask, not a position: bit i is set once element i has been read. For
        // example, input holding only primary (0) and surface (15) ends with 1 + 32768 = 32769.
        // The 29 bits, 0 through 28, all fit in one Int.
        var index = 0
        // beginStructure must come before any element is read, and the CompositeDecoder it returns
        // is the only object used to read elements until endStructure.
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        var done = false

        // The loop keeps asking the format for the next element index until it reports the end of
        // the structure. The number of passes therefore depends on how many keys the input holds.
        while (!done) {
            // Returns either the descriptor index of the next key found in the input or
            // CompositeDecoder.DECODE_DONE once the structure has no more keys.
            val item = compositeDecoder.decodeElementIndex(serialDescriptor)
            when (item) {
                // Ending the loop here is the only normal exit. Every other outcome either fills a
                // slot or throws.
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    // The current value is passed as the previous value. An Int has nothing to
                    // merge, so the slot ends up holding whatever was decoded here, which may be
                    // null if the input has an explicit null.
                    local0 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, Int.serializer(), local0)
                    // The bit is set even when the decoded value is null, so the mask records that
                    // the key was present, not that it carried a colour.
                    index = index or (1 shl 0)
                }

                1 -> {
                    local1 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, Int.serializer(), local1)
                    index = index or (1 shl 1)
                }

                2 -> {
                    local2 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, Int.serializer(), local2)
                    index = index or (1 shl 2)
                }

                3 -> {
                    local3 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, Int.serializer(), local3)
                    index = index or (1 shl 3)
                }

                4 -> {
                    local4 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, Int.serializer(), local4)
                    index = index or (1 shl 4)
                }

                5 -> {
                    local5 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, Int.serializer(), local5)
                    index = index or (1 shl 5)
                }

                6 -> {
                    local6 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, Int.serializer(), local6)
                    index = index or (1 shl 6)
                }

                7 -> {
                    local7 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, Int.serializer(), local7)
                    index = index or (1 shl 7)
                }

                8 -> {
                    local8 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, Int.serializer(), local8)
                    index = index or (1 shl 8)
                }

                9 -> {
                    local9 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, Int.serializer(), local9)
                    index = index or (1 shl 9)
                }

                10 -> {
                    local10 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, Int.serializer(), local10)
                    index = index or (1 shl 10)
                }

                11 -> {
                    local11 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, Int.serializer(), local11)
                    index = index or (1 shl 11)
                }

                12 -> {
                    local12 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 12, Int.serializer(), local12)
                    index = index or (1 shl 12)
                }

                13 -> {
                    local13 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, Int.serializer(), local13)
                    index = index or (1 shl 13)
                }

                14 -> {
                    local14 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 14, Int.serializer(), local14)
                    index = index or (1 shl 14)
                }

                15 -> {
                    local15 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 15, Int.serializer(), local15)
                    index = index or (1 shl 15)
                }

                16 -> {
                    local16 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 16, Int.serializer(), local16)
                    index = index or (1 shl 16)
                }

                17 -> {
                    local17 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 17, Int.serializer(), local17)
                    index = index or (1 shl 17)
                }

                18 -> {
                    local18 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 18, Int.serializer(), local18)
                    index = index or (1 shl 18)
                }

                19 -> {
                    local19 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 19, Int.serializer(), local19)
                    index = index or (1 shl 19)
                }

                20 -> {
                    local20 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 20, Int.serializer(), local20)
                    index = index or (1 shl 20)
                }

                21 -> {
                    local21 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 21, Int.serializer(), local21)
                    index = index or (1 shl 21)
                }

                22 -> {
                    local22 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 22, Int.serializer(), local22)
                    index = index or (1 shl 22)
                }

                23 -> {
                    local23 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 23, Int.serializer(), local23)
                    index = index or (1 shl 23)
                }

                24 -> {
                    local24 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 24, Int.serializer(), local24)
                    index = index or (1 shl 24)
                }

                25 -> {
                    local25 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 25, Int.serializer(), local25)
                    index = index or (1 shl 25)
                }

                26 -> {
                    local26 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 26, Int.serializer(), local26)
                    index = index or (1 shl 26)
                }

                27 -> {
                    local27 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 27, Int.serializer(), local27)
                    index = index or (1 shl 27)
                }

                28 -> {
                    local28 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 28, Int.serializer(), local28)
                    // 1 shl 28 is 268435456, the top bit the mask can hold. Input containing all
                    // 29 keys ends with 536870911, which is 2^29 - 1.
                    index = index or (1 shl 28)
                }

                else -> throw UnknownFieldException(item)
            }
        }
        // Closes the structure opened by beginStructure. It runs only after DECODE_DONE, so any
        // thrown exception, such as UnknownFieldException, leaves it uncalled.
        compositeDecoder.endStructure(serialDescriptor)
        // Hands over the presence mask as seen1 together with every decoded slot. The named
        // arguments map local i to the slot at descriptor index i.
        return OverridableColourScheme(
            seen1 = index,
            primary = local0,
            onPrimary = local1,
            primaryContainer = local2,
            onPrimaryContainer = local3,
            inversePrimary = local4,
            secondary = local5,
            onSecondary = local6,
            secondaryContainer = local7,
            onSecondaryContainer = local8,
            tertiary = local9,
            onTertiary = local10,
            tertiaryContainer = local11,
            onTertiaryContainer = local12,
            background = local13,
            onBackground = local14,
            surface = local15,
            onSurface = local16,
            surfaceVariant = local17,
            onSurfaceVariant = local18,
            surfaceTint = local19,
            inverseSurface = local20,
            inverseOnSurface = local21,
            error = local22,
            onError = local23,
            errorContainer = local24,
            onErrorContainer = local25,
            outline = local26,
            outlineVariant = local27,
            scrim = local28
        )
    }

    /**
     * Opens a structure and considers each of the 29 slots in descriptor order. A slot is written
     * with its own index so the output keys line up with the descriptor names. Null slots are
     * normally left out, so decoding that output gives null again for those slots.
     */
    override fun serialize(encoder: Encoder, value: OverridableColourScheme) {
        // Reads the descriptor once into a local. The same value is used for beginStructure, every
        // element call and endStructure.
        val serialDescriptor: SerialDescriptor = descriptor
        // Every encodeNullableSerializableElement call below goes through this encoder. It must be
        // closed by endStructure at the end of the method.
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        val compositionOutput = OverridableColourScheme.Companion
        // The slot is written if the format asks for defaults to be encoded, or if the value is
        // non-null. For example, with primary = 5 and a format that skips defaults, only element 0
        // is written. When the format does encode defaults, a null slot is written as an explicit
        // null.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.primary != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, Int.serializer(), value.primary)
        // Each line repeats the same test with the next index and property. The index literal must
        // match the addElement position of the property it writes, or the value would be emitted
        // under the wrong key.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.onPrimary != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, Int.serializer(), value.onPrimary)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.primaryContainer != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, Int.serializer(), value.primaryContainer)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || value.onPrimaryContainer != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, Int.serializer(), value.onPrimaryContainer)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || value.inversePrimary != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, Int.serializer(), value.inversePrimary)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || value.secondary != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, Int.serializer(), value.secondary)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || value.onSecondary != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, Int.serializer(), value.onSecondary)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || value.secondaryContainer != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, Int.serializer(), value.secondaryContainer)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || value.onSecondaryContainer != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, Int.serializer(), value.onSecondaryContainer)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || value.tertiary != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, Int.serializer(), value.tertiary)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || value.onTertiary != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, Int.serializer(), value.onTertiary)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || value.tertiaryContainer != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 11, Int.serializer(), value.tertiaryContainer)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 12) || value.onTertiaryContainer != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 12, Int.serializer(), value.onTertiaryContainer)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 13) || value.background != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 13, Int.serializer(), value.background)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 14) || value.onBackground != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 14, Int.serializer(), value.onBackground)
        // surface is element 15, which matches bit 15 in the decode mask and the sixteenth
        // addElement call.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 15) || value.surface != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 15, Int.serializer(), value.surface)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 16) || value.onSurface != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 16, Int.serializer(), value.onSurface)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 17) || value.surfaceVariant != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 17, Int.serializer(), value.surfaceVariant)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 18) || value.onSurfaceVariant != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 18, Int.serializer(), value.onSurfaceVariant)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 19) || value.surfaceTint != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 19, Int.serializer(), value.surfaceTint)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 20) || value.inverseSurface != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 20, Int.serializer(), value.inverseSurface)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 21) || value.inverseOnSurface != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 21, Int.serializer(), value.inverseOnSurface)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 22) || value.error != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 22, Int.serializer(), value.error)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 23) || value.onError != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 23, Int.serializer(), value.onError)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 24) || value.errorContainer != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 24, Int.serializer(), value.errorContainer)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 25) || value.onErrorContainer != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 25, Int.serializer(), value.onErrorContainer)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 26) || value.outline != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 26, Int.serializer(), value.outline)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 27) || value.outlineVariant != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 27, Int.serializer(), value.outlineVariant)
        // The last slot, index 28, closes the sequence. Because the slots are written in a fixed
        // ascending order, formats that depend on element order read them back in that order.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 28) || value.scrim != null) compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 28, Int.serializer(), value.scrim)

        // Completes the structure begun by beginStructure. It is reached only if every element
        // write above has returned without throwing.
        compositeEncoder.endStructure(serialDescriptor)
    }
}
