package snapshot

/** The custom emoji resolved for a reactions sheet (ResolveUsersCoroutine fills it), as the sheet's list hands it on. */
typealias StateMap = androidx.compose.runtime.snapshots.SnapshotStateList<Any>
