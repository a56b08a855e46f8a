package app.revolt.compose

import android.app.Application
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.graphics.vector.ImageVector
import chat.revolt.RevoltApplication

/** Helpers of the app's Compose code. */
object ComposeHelpers {
    /** The running Application. */
    fun getInstance(): Application = RevoltApplication.instance

    /** Icons.Filled.PlayArrow */
    fun playArrowIcon(): ImageVector = Icons.Filled.PlayArrow
}
