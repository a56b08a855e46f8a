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

object ArgumentChecks {
    /** Guava's checkArgument: throws IllegalArgumentException when [condition] is false. */
    @JvmStatic
    fun checkArgument(condition: Boolean) = require(condition)
}
