// Joins material3's TextComponents (Text in compiled form, with a plain or an annotated string) and SlotLayouts.
package androidx.compose.material3

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import runtime.ComposeSupport.compose

/** A TextUnit from its packed form (the unit type in the high word, the float bits in the low). */
internal fun unpackTextUnit(packed: Long): TextUnit = when (packed ushr 32) {
    1L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Sp)
    2L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Em)
    else -> TextUnit.Unspecified
}

object TextComponents {
    /**
     * Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, …) in compiled form:
     * the arguments the code gives (bit n of [defaults] clear) among modifier, colour, size, weight, family and
     * spacing are taken; the rest keep Text's own.
     */
    @Suppress("UNUSED_PARAMETER")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) = compose(composer) {
        Text(
            text, modifier ?: Modifier, if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()),
            fontSize = if (defaults and 8 != 0) TextUnit.Unspecified else unpackTextUnit(fontSize), fontWeight = fontWeight, fontFamily = fontFamily,
            letterSpacing = if (defaults and 128 != 0) TextUnit.Unspecified else unpackTextUnit(letterSpacing),
        )
    }

    /** Text(annotatedString, …) in compiled form, taking the same arguments as [text]. */
    @Suppress("UNUSED_PARAMETER")
    fun annotatedText(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Any?, style: Any?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = compose(composer) {
        Text(
            text, modifier ?: Modifier, if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()),
            fontSize = if (defaults and 8 != 0) TextUnit.Unspecified else unpackTextUnit(fontSize), fontWeight = fontWeight, fontFamily = fontFamily,
            letterSpacing = if (defaults and 128 != 0) TextUnit.Unspecified else unpackTextUnit(letterSpacing),
        )
    }
}

/** A layout of five slots; they are placed one under another. */
object SlotLayouts {
    @Suppress("UNUSED_PARAMETER")
    fun layout(
        first: ComposableLambda, second: ComposableLambda, third: ComposableLambda, fourth: ComposableLambda, fifth: ComposableLambda,
        composer: Composer, changed: Int,
    ) = compose(composer) {
        Column { for (slot in listOf(first, second, third, fourth, fifth)) slot(currentComposer, 0) }
    }
}
