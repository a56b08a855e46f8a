/*
 * Runs a wrapped two-argument suspend block with the stored value as its first argument, then
 * calls FlowHelper.cancel on the scope holder with a UnitAction once the block has finished.
 * invoke builds a fresh copy through create and starts it with invokeSuspend. The label field
 * records whether the block has already been started. A resume after a suspension therefore skips
 * the block and goes straight to the cancel step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui3

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import u9.CoroutineScopeHolder
import u9.FlowHelper

class CollectingSuspendLambda(
    function: Function2<*, *, *>,
    @JvmField val value: Any?,
    @JvmField val scopeHolder: CoroutineScopeHolder,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    val function: SuspendLambda = function as SuspendLambda

    /**
     * Copies the block, value and scope holder from this instance, so the input argument has no
     * effect on the copy.
     */
    override fun create(input: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CollectingSuspendLambda(
            function as Function2<*, *, *>,
            this.value,
            scopeHolder,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScopeHolder, p2 as Continuation<*>) as CollectingSuspendLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // Label is set before the call so that a resume after suspension lands in branch 1
                // instead of running the block twice.
                label = 1
                if ((function as Function2<Any?, Any?, Any?>).invoke(value, this) === suspended) {
                    return suspended
                }
            }
            // getOrThrow rethrows a failed result, so a block that failed never reaches the cancel
            // call.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Once the wrapped block has finished, signal the scope holder.
        FlowHelper.cancel(scopeHolder, UnitAction())
        return Unit
    }
}
