// Joins the shrunk D.d_2 (merged foundation-layout helpers) onto Compose foundation (org.jetbrains.compose.foundation).
package D

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Modifier

object d_2 {
    /** Modifier.safeDrawingPadding */
    fun h(modifier: Modifier): Modifier = modifier.safeDrawingPadding()
}
