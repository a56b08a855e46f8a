// Compose geometry's packed-value readers under their shrunk names.
package s0

object a_2 {
    /** The width of a packed Size. */
    fun b(size: Long): Float = androidx.compose.ui.geometry.Size(size).width

    /** The height of a packed Size. */
    fun c(size: Long): Float = androidx.compose.ui.geometry.Size(size).height
}

object f_2 {
    /** The centre of a packed Size, packed as an Offset. */
    @JvmStatic
    fun d(size: Long): Long = (b(size) / 2).toRawBits().toLong() shl 32 or ((c(size) / 2).toRawBits().toLong() and 0xffffffffL)

    private fun b(size: Long) = Float.fromBits((size ushr 32).toInt())
    /** The height of a packed Size. */
    fun c(size: Long) = Float.fromBits(size.toInt())
}
