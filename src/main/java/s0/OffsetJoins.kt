// Joins the shrunk s0.c_2 (Compose geometry's Offset, a packed Long: x in the high half, y in the low) and s0.f_2 (Size).
package s0

import androidx.compose.ui.geometry.Offset

typealias c_2 = Offset

/** The packed value. */
val Offset.a: Long get() = packedValue

/** Offset.getX of a packed offset. */
fun Offset.Companion.f(packed: Long): Float = Offset(packed).x

/** Offset.getY of a packed offset. */
fun Offset.Companion.g(packed: Long): Float = Offset(packed).y

/** Offset.minus of packed offsets. */
fun Offset.Companion.i(a: Long, b: Long): Long = (Offset(a) - Offset(b)).packedValue
