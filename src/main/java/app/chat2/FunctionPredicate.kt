/*
 * Adapts a function to java.util.function.Predicate through a QueryMapper cast.
 */
package app.chat2

import java.util.function.Predicate
import query.QueryMapper

internal class FunctionPredicate(
    val kind: Int,
    val function: (Any?) -> Any?,
) : Predicate<Any?> {
    // Both kinds delegate to the wrapped mapper.
    override fun test(t: Any?): Boolean {
        return when (kind) {
            // Throws if the function is not a QueryMapper or its result is not a Boolean.
            0 -> (function as QueryMapper).invoke(t) as Boolean
            else -> (function as QueryMapper).invoke(t) as Boolean
        }
    }
}
