/*
 * A positive height starts a conversation load and is passed to keyboardHeight; zero or negative
 * heights only set visibleState to false.
 */
package app.chat2

import a0.c0_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ApplyHeightLambda(
    private val height: Int,
    private val viewModel: ChannelViewModel,
    private val visibleState: c0_2) {
    suspend operator fun invoke() {
        if (height > 0) {
            // Launched rather than awaited, so keyboardHeight is updated without waiting on the
            // load job.
            viewModel.viewModelScope.launch {
                viewModel.ConversationLoadJob(height)
            }
            viewModel.keyboardHeight.l(height)
        } else {
            visibleState.value = false
        }
    }
}
