package checks

object Preconditions {
    /** Returns [value], or throws IllegalArgumentException with [message] when it is null. */
    @JvmStatic
    fun <T> requireNonNull(value: T?, message: String): T {
        if (value == null) {
            throw IllegalArgumentException(message)
        }
        return value
    }
}
