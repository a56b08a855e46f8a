// Joins the shrunk Ea.b_2 (a merged helper class) by the role that the code calls here.
package Ea

object b_2 {
    /** Preconditions.checkNotNull: [reference], or a NullPointerException with [message]. */
    fun <T> m(reference: T?, message: Any): T = reference ?: throw NullPointerException(message.toString())
}
