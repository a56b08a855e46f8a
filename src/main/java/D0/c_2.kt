// Joins the shrunk D0.c_2 (an icon getter) onto material-icons-core.
package D0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    /** Icons.Filled.Menu: the open channel's navigation icon, whose button toggles the drawer. */
    @JvmStatic
    fun H(): ImageVector = Icons.Filled.Menu
}
