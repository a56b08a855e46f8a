package common

object MathUtils {
    /** Linear interpolation from [start] to [stop] by [fraction]. */
    fun lerp(start: Float, stop: Float, fraction: Float): Float = start + (stop - start) * fraction
}
