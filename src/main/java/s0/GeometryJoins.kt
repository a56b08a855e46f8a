// Compose geometry's packed-value readers under their shrunk names.
package s0

object a_2 {
    /** The width of a packed Size. */
    fun b(size: Long): Float = androidx.compose.ui.geometry.Size(size).width

    /** The height of a packed Size. */
    fun c(size: Long): Float = androidx.compose.ui.geometry.Size(size).height
}
