package K9

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable

/**
 * kotlinx.serialization.builtins under its shrunk name: a = ListSerializer, b = MapSerializer,
 * c = nullable.
 */
object a_2 {
    fun <E> a(element: KSerializer<E>): KSerializer<List<E>> = ListSerializer(element)

    fun <K, V> b(key: KSerializer<K>, value: KSerializer<V>): KSerializer<Map<K, V>> = MapSerializer(key, value)

    // Also takes a star-projected serializer, as the frame serializers pass one.
    @Suppress("UNCHECKED_CAST")
    fun <T> c(serializer: KSerializer<T>): KSerializer<T?> = (serializer as KSerializer<Any>).nullable as KSerializer<T?>
}
