package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Helpers of the share screen's emoji panel. */
object AppHelpers {
    /** The panel's header in compiled form: while it is [open], a button that runs [onToggle] to close it. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun SearchBarContent(open: Boolean, onToggle: () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            if (open) Row(Modifier.fillMaxWidth(), Arrangement.End) {
                IconButton(onToggle, Modifier.testTag("close_panel")) { Icon(Icons.Default.Close, null) }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
