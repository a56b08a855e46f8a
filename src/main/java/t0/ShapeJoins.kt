// Joins the shrunk t0 graphics names (shapes, colours) onto Compose ui graphics.
package t0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object P_2 {
    @JvmField
    val a: Shape = RectangleShape
}

/** A colour, boxed from its packed value as the compiled code builds it. */
typealias v_2 = androidx.compose.ui.graphics.Color

fun v_2(value: Long) = androidx.compose.ui.graphics.Color(value.toULong())

/** Color.White */
val androidx.compose.ui.graphics.Color.Companion.e get() = androidx.compose.ui.graphics.Color.White

/** A colour as the colour picker's setters read it (its packed value). */
typealias Color2 = androidx.compose.ui.graphics.Color

/** The packed value of a colour. */
val androidx.compose.ui.graphics.Color.a get() = value

/** Color.copy(alpha) in compiled form: the packed colour [value] with the given alpha. */
fun androidx.compose.ui.graphics.Color.Companion.b(alpha: Float, value: ULong): Long =
    androidx.compose.ui.graphics.Color(value).copy(alpha = alpha).value.toLong()

/** The alpha slider's position put into the packed colour [current], as Color.copy(alpha) does. */
fun androidx.compose.ui.graphics.Color.Companion.withSliderValue(position: Float, current: ULong): Long = b(position, current)

/** ShaderBrush of a platform shader. */
fun r_2(shader: android.graphics.Shader) = androidx.compose.ui.graphics.ShaderBrush(shader)
