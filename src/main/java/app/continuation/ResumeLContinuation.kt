// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.continuation

import app.channel.ChannelRepository
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [ChannelRepository.load].
 */
class ResumeLContinuation(
    val stateMachine: ChannelRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    /**
     * Raw payload of the latest resume, stored before load runs again.
     */
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR sets the sign bit and keeps the low bits, so label 1 becomes Int.MIN_VALUE + 1 before
        // load receives this object.
        label = label or Int.MIN_VALUE
        return stateMachine.load(this)
    }
}
