// Joins the shrunk Z0.y_2 (FontWeight with its companion's values) onto Compose ui-text (org.jetbrains.compose.ui).
package Z0

import androidx.compose.ui.text.font.FontWeight

typealias y_2 = FontWeight

/** FontWeight.Thin */
val FontWeight.Companion.y: FontWeight get() = Thin

/** FontWeight.SemiBold */
val FontWeight.Companion.D: FontWeight get() = SemiBold

/** FontWeight.Normal */
val FontWeight.Companion.B: FontWeight get() = Normal

/** FontWeight.Light */
val FontWeight.Companion.A: FontWeight get() = Light

/** FontWeight.W600 */
val FontWeight.Companion.u: FontWeight get() = W600

/** FontWeight.compareTo */
fun FontWeight.a(other: FontWeight): Int = compareTo(other)

/** FontStyle's equality on its packed value. */
object u_2 {
    fun a(style: Int, other: Int): Boolean = style == other
}
