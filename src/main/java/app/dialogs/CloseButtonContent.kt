/*
 * Supplies the "Close" text label used as a button's row content.
 */
package app.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val CloseButtonContent: @Composable RowScope.() -> Unit = {
    Text("Close")
}
