package receivable

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement

/**
 * Several frames in one message. Each stays a JSON element, to be routed by its own "type".
 */
@Serializable(with = BulkFrameSerializer::class)
data class BulkFrame(
    val type: String = "Bulk",
    /** The frames, each a [JsonElement]. */
    val v: List<*>,
) {
    companion object {
        /** Child serializers by element index, typed so that the serializer's typed calls accept each entry. */
        @Suppress("UNCHECKED_CAST")
        val `$childSerializers`: Array<KSerializer<Any>> = arrayOf(
            String.serializer(), ListSerializer(JsonElement.serializer()),
        ) as Array<KSerializer<Any>>
    }
}
