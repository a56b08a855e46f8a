// Ktor's ByteChannel.awaitContent as a function reference calls it (app/compose/MultiDispatchFunction.kt kinds 9
// and 10): suspends until the channel has a byte to read or is closed.
package io.ktor.utils.io

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

fun ByteChannel.i(continuation: Continuation<Any?>): Any? {
    val read: suspend () -> Any? = { awaitContent() }
    return read.startCoroutineUninterceptedOrReturn(continuation)
}
