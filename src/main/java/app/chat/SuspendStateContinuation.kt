/*
 * Holds the suspended state of ViewModelHolder.load. Each resume stores the result, sets the top
 * bit of label with Int.MIN_VALUE, and then calls load again, passing this object back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.chat

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendStateContinuation(@JvmField val owner: ViewModelHolder, continuation: ContinuationImpl?)
    : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        // Flag the continuation as resumed before re-entering load
        this.label = this.label or Int.MIN_VALUE
        return ViewModelHolder.load(owner, this)
    }
}
