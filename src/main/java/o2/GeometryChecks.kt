// Compose geometry's unspecified-size failure under its shrunk name.
package o2

object c_2 {
    /** Thrown where an unspecified Size is used. */
    fun k(): Nothing = throw IllegalStateException("Size is unspecified")
}
