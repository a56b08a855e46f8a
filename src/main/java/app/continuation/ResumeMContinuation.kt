// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.continuation

import app.channel.ChannelRepository
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [ChannelRepository.merge].
 */
class ResumeMContinuation(
    val stateMachine: ChannelRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var machine: ChannelRepository? = null
    var savedOffset = 0L
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored raw without getOrThrow, so a failed result is kept here rather than thrown.
        this.result = result.value
        // Only the sign bit is added. For example, label 2 becomes Int.MIN_VALUE + 2, and its low
        // bits are unchanged.
        label = label or Int.MIN_VALUE
        return stateMachine.merge(this)
    }
}
