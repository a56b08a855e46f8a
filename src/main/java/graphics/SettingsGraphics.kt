// Joins graphics.Colors and graphics.Shapes onto Compose ui graphics.
package graphics

import androidx.compose.ui.graphics.Shape

object Colors {
    /** Color.copy(alpha) */
    fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}

object Shapes {
    val rectangle: Shape get() = androidx.compose.ui.graphics.RectangleShape
}
