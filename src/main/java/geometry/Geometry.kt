// Joins geometry.* onto Compose ui-geometry's Offset and Size, packed into Longs as compiled code passes them
// (the x or width in the high word, the y or height in the low, as float bits).
package geometry

fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

fun Long.high(): Float = Float.fromBits((this shr 32).toInt())

fun Long.low(): Float = Float.fromBits(toInt())

object Offsets {
    /** Offset.copy(x, y) on a packed offset; mask bit 1 keeps x, bit 2 keeps y. */
    fun withX(offset: Long, x: Float, mask: Int): Long =
        pack(if (mask and 1 != 0) offset.high() else x, offset.low())
}

object Sizes {
    fun height(size: Long): Float = size.low()
}
