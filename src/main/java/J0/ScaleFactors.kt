// Joins the shrunk J0.i0_2 (Compose layout's ScaleFactor, packed as a Long: x in the high half, y in the low).
package J0

import androidx.compose.ui.layout.ScaleFactor

object i0_2 {
    /** ScaleFactor(x, y), packed. */
    fun b(x: Float, y: Float): Long = ScaleFactor(x, y).packed()
}

/** The packed form of a ScaleFactor, as the compiled code passes it. */
fun ScaleFactor.packed(): Long = (scaleX.toRawBits().toLong() shl 32) or (scaleY.toRawBits().toLong() and 0xFFFFFFFFL)

/** A ScaleFactor from its packed form. */
fun scaleFactorOf(packed: Long): ScaleFactor = ScaleFactor(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
