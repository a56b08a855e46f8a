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
