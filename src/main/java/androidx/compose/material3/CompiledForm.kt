// material3 composables in compiled form (explicit composer, changed flags and defaults mask), and
// LocalTypography and LocalColorScheme, which material3 keeps internal, under its own name.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

val LocalTypography: ProvidableCompositionLocal<Typography> get() = Typographies.local()

val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> get() = Typographies.localColorScheme()

/** Text(String): as y6_2.b. */
fun Text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long,
    fontStyle: androidx.compose.ui.text.font.FontStyle?, fontWeight: androidx.compose.ui.text.font.FontWeight?,
    fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
    textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, style: androidx.compose.ui.text.TextStyle?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int
) = y6_2.b(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults
)

/** Icon(ImageVector): defaults bit 2 keeps the modifier, bit 3 the tint (LocalContentColor) at their defaults. */
@Suppress("UNCHECKED_CAST")
fun Icon(
    imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
    composer: Composer, changed: Int, defaults: Int
) {
    val content: @Composable () -> Unit = {
        Icon(
            imageVector, contentDescription,
            if (defaults and 4 == 0) modifier!! else Modifier,
            if (defaults and 8 == 0) Color(tint.toULong()) else LocalContentColor.current
        )
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** The Surface holder. */
object G5_2 {
    /**
     * Surface in compiled form; defaults bit 0 keeps the modifier, bit 2 the colour (the scheme's surface) at their
     * defaults, and the shape, content colour, elevations and border (bits 1, 3–6) stay at Surface's defaults.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: androidx.compose.ui.graphics.Shape?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, border: androidx.compose.foundation.BorderStroke?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            Surface(
                if (defaults and 1 == 0) modifier!! else Modifier,
                color = if (defaults and 4 == 0) Color(color.toULong()) else MaterialTheme.colorScheme.surface,
            ) { (content as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0) }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
