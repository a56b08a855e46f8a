/*
 * Calls b on the state holder, then sets the flag to false, in that order.
 */
package app.chat2

import androidx.compose.material3.I4_2
import androidx.compose.runtime.MutableState

internal class ResetFlagCoroutine(
    private val stateHolder: I4_2,
    private val flag: MutableState<Boolean>,
) {
    suspend fun run(): Unit {
        stateHolder.b()
        flag.value = false
    }
}
