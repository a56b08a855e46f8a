/*
 * Mode 0 sets uiState to UiEvent if it is ErrorState and to ErrorState otherwise, so calls
 * alternate. Any other mode always sets UiEvent.
 */
package app.chat

import app.chat2.ErrorState
import app.chat2.UiEvent

class ToggleStateAction(
    private val viewModel: SessionViewModel,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> viewModel.uiState.value =
                if (viewModel.uiState.value is ErrorState
                ) UiEvent else ErrorState
            else -> viewModel.uiState.value = UiEvent
        }
    }
}
