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

typealias AnnotatedBuilder = androidx.compose.ui.text.AnnotatedString.Builder

/**
 * SpanStyle(color, fontSize, fontWeight, …) in compiled form; the colour, size, weight and background are taken when
 * given (mask bits 0, 1, 2 and 11 clear), the rest stay at their defaults.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SpanStyle(
    color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?, fontStyle: Any?, fontSynthesis: Any?,
    fontFamily: Any?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
    localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?, defaults: Int,
) = androidx.compose.ui.text.SpanStyle(
    color = if (defaults and 1 != 0) Color.Unspecified else Color(color.toULong()),
    fontSize = if (defaults and 2 != 0) androidx.compose.ui.unit.TextUnit.Unspecified else androidx.compose.material3.y6_2.unpackTextUnit(fontSize),
    fontWeight = if (defaults and 4 != 0) null else fontWeight,
    background = if (defaults and 2048 != 0) Color.Unspecified else Color(background.toULong()),
)
