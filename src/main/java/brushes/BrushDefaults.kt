package brushes

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

object BrushDefaults {
    /** A brush of one colour. */
    fun solid(color: Color): Brush = SolidColor(color)
}
