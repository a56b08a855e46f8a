/*
 * Wraps a ScopedActionLambda as a suspend block; the block ignores its CoroutineScope and runs the
 * callback once.
 */
package app.account

import app.friends.ScopedActionLambda
import kotlinx.coroutines.CoroutineScope

class InvokeCallbackSuspend(private val callback: ScopedActionLambda) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke()
    }
}
