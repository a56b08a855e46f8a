/*
 * Saves a SuspendingHandler's state across a suspension. On resume it stores the outcome, marks
 * the state and calls the owner's handle again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui3

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerContinuation(
    @JvmField val owner: SuspendingHandler,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var target: SuspendingHandler? = null

    @JvmField
    var input: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value holds either the success value or the failure wrapper, so handle() also
        // receives failures.
        this.result = result.value
        // The high bit tells handle() that it is being resumed rather than called fresh.
        this.state = this.state or Integer.MIN_VALUE
        return this.owner.handle(null, this)
    }
}
