package app.ui.helpers

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

object FormFieldKt {
    /** The brush of a role's CSS colour ("#rrggbb" or a colour name). */
    @JvmStatic
    fun colorBrush(color: String): Brush = SolidColor(Color(android.graphics.Color.parseColor(color)))
}
