/*
 * Throws an IllegalStateException with no message whenever the checked expression is false.
 */
package mediautil

object Assertions {
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) {
            throw IllegalStateException()
        }
    }
}
