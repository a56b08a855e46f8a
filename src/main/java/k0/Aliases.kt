// Joins the k0.* spelling of the Compose runtime's snapshot list.
package k0

/** SnapshotStateList, as the session setup creates its lists. */
typealias s_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
