// Joins snapshots.* onto the Compose runtime's snapshot list.
package snapshots

typealias SnapshotStateList<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>

/** The list's iterator (the runtime's own class is internal). */
typealias StateListIterator = MutableListIterator<Any?>
