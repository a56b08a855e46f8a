package app.chat.composer

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** The connection banner's row as IconButtonContent calls it: colours packed as Longs, retry as enabled and onClick. */
object ConnectionStatusUi {
    @Composable
    fun StatusRow(containerColor: Long, contentColor: Long, icon: ImageVector, text: String, enabled: Boolean, onClick: () -> Unit) =
        StatusRow(Color(containerColor.toULong()), Color(contentColor.toULong()), icon, text, enabled, onClick)
}

/** The banner's count of automatic reconnects. */
var androidx.compose.runtime.MutableIntState.attempts: Int
    get() = intValue
    set(value) { intValue = value }
