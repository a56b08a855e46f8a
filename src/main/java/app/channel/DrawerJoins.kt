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

/** skipping, as the channel lists' compiled items read it. */
fun androidx.compose.runtime.Composer.getSkipping(): Boolean = skipping

/** currentCompositionLocalMap, called as a getter. */
fun androidx.compose.runtime.Composer.currentCompositionLocalMap() = currentCompositionLocalMap

/** end(isNode): closes the open node, or else the open group. */
fun androidx.compose.runtime.Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** skipping, as the list rows (ChannelListItemRenderer2) read it. */
fun androidx.compose.runtime.Composer.isSkipping(): Boolean = skipping

/** endGroup(isNode): closes the open node, or else the open group. */
fun androidx.compose.runtime.Composer.endGroup(isNode: Boolean) = end(isNode)

/** changed(Any?), for an object. */
fun androidx.compose.runtime.Composer.changedObject(value: Any?): Boolean = changed(value)

/** currentCompositionLocalMap, under the list rows' name. */
fun androidx.compose.runtime.Composer.currentLocalMap() = currentCompositionLocalMap

/** [px] pixels in dp. */
fun androidx.compose.ui.unit.Density.toDp(px: Int): androidx.compose.ui.unit.Dp = with(this) { px.toDp() }

/** Typography.labelLarge and bodyMedium, under their shrunk names. */
val androidx.compose.material3.Typography.m get() = labelLarge
val androidx.compose.material3.Typography.k get() = bodyMedium
