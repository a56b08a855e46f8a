package snapshot

/** A list that compositions recompose on (the composer's suggestions; the entries a dialog host is still to dispose). */
typealias MutableItemList<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
