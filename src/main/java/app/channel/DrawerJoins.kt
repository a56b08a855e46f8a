// Joins the shrunk member names this package's drawer files call (without imports, so they are declared here).
package app.channel

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState

/** b: closes the drawer (suspends until the close animation ends). */
suspend fun DrawerState.b() = close()

/** distributeSizes: scrollToItem (the list's first visible item becomes [index], moved by [offset] pixels). */
suspend fun LazyListState.distributeSizes(index: Int, offset: Int) = scrollToItem(index, offset)

/** b: hides the bottom sheet (suspends until it is hidden). */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
suspend fun androidx.compose.material3.SheetState.b() = hide()
