// Joins the shrunk t0.P_2 (the graphics shapes holder) onto Compose's RectangleShape.
package t0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object P_2 {
    @JvmField
    val a: Shape = RectangleShape
}
