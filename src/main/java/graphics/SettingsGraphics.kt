// Joins graphics.Colors and graphics.Shapes onto Compose ui graphics.
package graphics

import androidx.compose.ui.graphics.Shape

object Colors {
    /** Color.copy(alpha) */
    fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

    val black: Color get() = androidx.compose.ui.graphics.Color.Black
}

/** A brush of one colour. */
typealias SolidBrush = androidx.compose.ui.graphics.SolidColor

object Shapes {
    val rectangle: Shape get() = androidx.compose.ui.graphics.RectangleShape
}
