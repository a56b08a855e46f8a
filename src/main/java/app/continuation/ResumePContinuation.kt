// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.continuation

import app.channel.ChannelRepository
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [ChannelRepository.process].
 */
class ResumePContinuation(
    val stateMachine: ChannelRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var machine: ChannelRepository? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kept unwrapped in result; nothing here calls getOrThrow, so a failure is not thrown at
        // this point.
        this.result = result.value
        // Sign bit set, other bits untouched: label 0 becomes Int.MIN_VALUE.
        label = label or Int.MIN_VALUE
        // Whatever process returns is passed straight back to the caller.
        return stateMachine.process(this)
    }
}
