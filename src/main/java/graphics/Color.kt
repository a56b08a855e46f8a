// Joins the graphics.* spelling of Compose's Color (org.jetbrains.compose.ui).
package graphics

typealias Color = androidx.compose.ui.graphics.Color

/** Color.copy(alpha) on a packed colour, giving the packed result as the compiled code passes colours. */
fun androidx.compose.ui.graphics.Color.Companion.withAlpha(alpha: Float, value: ULong): Long = Color(value).copy(alpha = alpha).value.toLong()
