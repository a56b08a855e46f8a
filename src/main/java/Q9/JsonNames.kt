package Q9

import kotlinx.serialization.json.JsonElement

// kotlinx.serialization.json under its shrunk names.

typealias n_2 = JsonElement

/** Json.decodeFromString. */
fun <T> kotlinx.serialization.json.Json.b(deserializer: kotlinx.serialization.DeserializationStrategy<T>, string: String): T =
    decodeFromString(deserializer, string)

/** Json.encodeToJsonElement. */
fun <T> kotlinx.serialization.json.Json.c(serializer: kotlinx.serialization.SerializationStrategy<T>, value: T): JsonElement =
    encodeToJsonElement(serializer, value)

/** Json.encodeToString. */
fun <T> kotlinx.serialization.json.Json.d(serializer: kotlinx.serialization.SerializationStrategy<T>, value: T): String =
    encodeToString(serializer, value)
