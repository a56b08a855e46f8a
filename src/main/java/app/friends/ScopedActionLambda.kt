/*
 * A no-argument callback that launches coroutines in the given scope. Kind 0 clears the flag and
 * notifies incoming channels as two separate launches; any other kind runs SendTitleCoroutine on
 * the state.
 */
package app.friends

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.chat2.SendTitleCoroutine

class ScopedActionLambda(val scope: CoroutineScope, val state: MutableState<Boolean>, val kind: Int) : () -> Unit {

    override fun invoke() {
when (kind) {
    0 -> {
        scope.launch { ResetFlagAction(state).run() }
        scope.launch { NotifyIncomingSuspendLambda(2).run() }
    }
    else ->
        @Suppress("UNCHECKED_CAST")
        scope.launch { SendTitleCoroutine(state as MutableState<Any?>).run() }
}
    }
}
