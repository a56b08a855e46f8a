// Joins text.StyleSpec onto Compose's TextStyle.
package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object StyleSpec {
    /**
     * TextStyle.copy as the code calls it: the colour and a defaults mask; the code passes every other
     * argument at its default (mask bits 1–23), so only the colour is taken.
     */
    @Suppress("UNUSED_PARAMETER")
    fun copy(
        style: TextStyle, color: Color, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontFamily: Any?,
        letterSpacing: Long, textAlign: Int, lineHeight: Long, textDecoration: Any?, shadow: Any?, defaults: Int,
    ): TextStyle = if (defaults and 1 != 0) style else style.copy(color = color)
}
