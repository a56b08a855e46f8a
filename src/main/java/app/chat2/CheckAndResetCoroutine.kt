/*
 * Runs a text comparison on the current input, then calls b on the holder and lowers the flag, in
 * that order.
 */
package app.chat2

import androidx.compose.material3.I4_2
import androidx.compose.runtime.MutableState
import content.StringResources

internal class CheckAndResetCoroutine(
    private val sourceText: String,
    private val targetText: String,
    private val holder: I4_2,
    private val inputState: MutableState<Any?>,
    private val flagState: MutableState<Boolean>,
) {
    suspend fun run(): Unit {
        // Throws if the state holds null or a non-String, so nothing after this line runs.
        val input = inputState.value as String
        StringResources.compareText(sourceText, input, targetText)
        holder.b()
        flagState.value = false
    }
}
