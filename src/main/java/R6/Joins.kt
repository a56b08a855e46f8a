// Joins the shrunk R6.g_2 onto the colour picker's bar gradient.
package R6

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

object g_2 {
    /** HsvBrush.horizontal(colors, center), the centre packed. */
    @JvmStatic
    fun d(colors: List<Color?>, center: Long) =
        app.account.HsvBrush.horizontal(colors.filterNotNull(), Offset(Float.fromBits((center ushr 32).toInt()), Float.fromBits(center.toInt())))
}
