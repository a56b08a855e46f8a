package app.common

import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui.compose.SelectCallback
import runtime.ComposeSupport.compose

/** Text-labelled pieces in compiled form, as ListLambda (kind 0) and the reactions sheet's header call them. */
object StringResources {
    /** A row of tabs labelled [tabs], the one at [selectedIndex] chosen; a tab's click hands its index to [onTabSelected]. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun TabRow(tabs: List<String>, selectedIndex: Int, onTabSelected: (Int) -> Unit, composer: Composer, changed: Int) = compose(composer) {
        ScrollableTabRow(selectedIndex, edgePadding = androidx.compose.ui.unit.Dp(0f)) {
            tabs.forEachIndexed { index, label ->
                Tab(index == selectedIndex, SelectCallback(index, onTabSelected), text = { Text(label) })
            }
        }
    }
}
