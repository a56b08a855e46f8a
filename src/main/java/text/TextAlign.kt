// Joins text.TextAlign(value) (TextAlign's internal constructor, as compiled code boxes it) onto Compose ui-text.
package text

/** The TextAlign whose value this is (Left 1, Right 2, Center 3, Justify 4, Start 5, End 6). */
fun TextAlign(value: Int): androidx.compose.ui.text.style.TextAlign =
    androidx.compose.ui.text.style.TextAlign.values().first { it.hashCode() == value }

typealias TextStyle = androidx.compose.ui.text.TextStyle

/** TextAlign(value) boxed, as Java callers pass it. */
object TextAligns {
    @JvmStatic
    @JvmName("of")
    fun of(value: Int): androidx.compose.ui.text.style.TextAlign? = TextAlign(value)
}
