/*
 * Names androidx's ArraySet of nullable elements as this package's CompactSet.
 */
package collection

typealias CompactSet = androidx.collection.ArraySet<Any?>
