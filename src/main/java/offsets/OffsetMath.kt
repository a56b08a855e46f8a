package offsets

object OffsetMath {
    /** Offset(x, y), packed (see geometry). */
    fun offset(x: Float, y: Float): Long = geometry.pack(x, y)
}
