// Joins the shrunk g1.j_2 onto Compose's IntOffset: the shrunk build boxes IntOffset and IntSize (one packed Long
// each, x or width in the upper half) as one class; the code here builds offsets from it.
package g1

typealias j_2 = androidx.compose.ui.unit.IntOffset

/** The density a fling's decay is worked out for. */
typealias b_2 = androidx.compose.ui.unit.Density

/** A velocity packed as a Long (x in the high half, y in the low), as the zoom's fling passes it. */
object o_2 {
    fun b(velocity: Long): Float = Float.fromBits((velocity ushr 32).toInt())

    fun c(velocity: Long): Float = Float.fromBits(velocity.toInt())
}
