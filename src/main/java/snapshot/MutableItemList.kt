package snapshot

/** A list that compositions recompose on. */
typealias MutableItemList<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
