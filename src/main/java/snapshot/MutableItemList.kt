package snapshot

/** The entries a dialog host is still to dispose. */
typealias MutableItemList = androidx.compose.runtime.snapshots.SnapshotStateList<androidx.navigation.NavBackStackEntry>
