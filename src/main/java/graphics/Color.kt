// Joins the graphics.* spelling of Compose's Color (org.jetbrains.compose.ui).
package graphics

typealias Color = androidx.compose.ui.graphics.Color

/** Color.copy(alpha) on a packed colour, giving the packed result as the compiled code passes colours. */
fun androidx.compose.ui.graphics.Color.Companion.withAlpha(alpha: Float, value: ULong): Long = Color(value).copy(alpha = alpha).value.toLong()

/** Colours packed into Longs, as compiled code passes them. */
object ColorValue {
    operator fun invoke(packed: Long) = Color(packed.toULong())

    fun withAlpha(alpha: Float, packed: Long): Long = Color(packed.toULong()).copy(alpha = alpha).value.toLong()

    val transparent: Long get() = Color.Transparent.value.toLong()
}

/** A linear gradient brush from packed offsets [start] to [end]; tile mode 0 clamps. */
@Suppress("UNUSED_PARAMETER")
fun LinearGradient(colors: List<Color>, stops: List<Float>?, start: Long, end: Long, tileMode: Int): androidx.compose.ui.graphics.Brush =
    androidx.compose.ui.graphics.Brush.linearGradient(colors, offset(start), offset(end))

private fun offset(packed: Long) = androidx.compose.ui.geometry.Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
