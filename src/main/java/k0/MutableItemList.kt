// Joins the shrunk k0 names onto the Compose runtime's snapshot collections.
package k0

import androidx.compose.runtime.snapshots.SnapshotStateList

typealias MutableItemList = SnapshotStateList<Any?>
