// Joins collection.(Mutable)ScatterMap onto androidx.collection, with the table fields the inlined lookup reads.
package collection

typealias ScatterMap<K, V> = androidx.collection.ScatterMap<K, V>
typealias MutableScatterMap<K, V> = androidx.collection.MutableScatterMap<K, V>

/** The metadata bytes, eight to a word. */
val androidx.collection.ScatterMap<*, *>.metadata: LongArray get() = ScatterMaps.metadata(this)

/** The key slots. */
val androidx.collection.ScatterMap<*, *>.keys: Array<Any?> get() = ScatterMaps.keys(this)
