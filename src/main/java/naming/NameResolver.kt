// Joins naming.NameResolver onto the JSON names map's helpers in kotlinx.serialization.json.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package naming

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.JsonException
import kotlinx.serialization.json.internal.namingStrategy

object NameResolver {
    /** namingStrategy(json): the naming strategy for the descriptor's properties (none for enums). */
    @JvmStatic
    fun validate(descriptor: SerialDescriptor, json: Json) = descriptor.namingStrategy(json)

    /** putOrThrow: maps [name] to [index]; a name already mapped to an element throws. */
    @JvmStatic
    fun addAlias(map: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
        if (name in map) {
            throw JsonException(
                "The suggested name '$name' for $entity ${descriptor.getElementName(index)} is already one of the names for $entity " +
                    "${descriptor.getElementName(map.getValue(name))} in $descriptor"
            )
        }
        map[name] = index
    }
}
