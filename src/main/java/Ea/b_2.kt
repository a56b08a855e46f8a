// Joins the shrunk Ea.b_2 (a merged helper class) by the role that the code calls here.
package Ea

object b_2 {
    /** Preconditions.checkNotNull: [reference], or a NullPointerException with [message]. */
    fun <T> m(reference: T?, message: Any): T = reference ?: throw NullPointerException(message.toString())

    /** [value].sp, packed as Text(String) in compiled form takes it: the unit (1, sp) in the high word, the float's bits in the low. */
    fun D(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}
