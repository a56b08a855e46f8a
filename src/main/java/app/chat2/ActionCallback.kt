/*
 * Wraps one of several view-model actions, chosen by an integer kind, as a no-argument callable
 * returning Any. Kind 0 yields a Boolean from the rate limiter, and every other kind acts on the
 * view model and yields Unit.
 */
package app.chat2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ActionCallback(
    val viewModel: ChannelViewModel,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            // This is the only kind that returns a Boolean. It is true while the limiter count is
            // below 500.
            0 -> return viewModel.rateLimiter.count() < 500
            1 -> { viewModel.sendEvent(UiEvent.None); return Unit }
            2 -> { viewModel.sendEvent(UiEvent.None); return Unit }
            3 -> { viewModel.sendEvent(UiEvent.None); return Unit }
            // The keyboard lambda runs in viewModelScope, so invoke returns Unit before that work
            // finishes.
            4 -> { viewModel.viewModelScope.launch { PhysicalKeyboardLambda(viewModel)() }; return Unit }
            5 -> {
                // Pressing again while already in this state resets it.
                if (viewModel.currentState() == LoadingState.Loading) {
                    viewModel.sendEvent(UiEvent.None)
                } else {
                    viewModel.sendEvent(LoadingState.Loading)
                }
                return Unit
            }
            6 -> {
                if (viewModel.currentState() == ErrorState.Error) {
                    viewModel.sendEvent(UiEvent.None)
                } else {
                    viewModel.sendEvent(ErrorState.Error)
                }
                return Unit
            }
            7 -> { viewModel.sendEvent(UiEvent.None); return Unit }
            else -> {
                // Any kind outside 0 to 7, negatives included, clears the pending draft id and
                // then empties the draft text.
                viewModel.pendingDraftId.value = null
                viewModel.setDraftText("")
                return Unit
            }
        }
    }
}
