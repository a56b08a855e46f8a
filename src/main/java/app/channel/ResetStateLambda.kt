/*
 * Suspending callback that calls b on state and then sets aSetState to null.
 */
package app.channel

import androidx.compose.material3.I4_2
import runtime.MutableState

class ResetStateLambda(
    val state: I4_2,
    val aSetState: MutableState<Any?>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        state.b()
        aSetState.value = null
    }
}
