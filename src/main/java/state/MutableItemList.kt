package state

/** A list of ids that screens recompose on. */
typealias MutableItemList = androidx.compose.runtime.snapshots.SnapshotStateList<String>
