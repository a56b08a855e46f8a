// The share screen's emoji-panel jobs, as app/compose/ActionDispatcher.kt kinds 6 to 9 launch them (`completion` is
// the compiled call's continuation slot).
package panel

import app.chat.ViewModelHolder
import app.chat2.ErrorState
import app.chat2.UiEvent
import kotlinx.coroutines.CoroutineScope

/** Opens the panel. */
class PanelOpenJob(private val viewModel: ViewModelHolder, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.value = ErrorState
    }
}

/** Closes the panel, keeping what was written. */
class PanelSaveJob(private val viewModel: ViewModelHolder, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.value = UiEvent
    }
}

/** Closes the panel and drops what was written and attached. */
class PanelResetJob(private val viewModel: ViewModelHolder, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.value = UiEvent
        viewModel.text.value = ""
        viewModel.attachments.clear()
    }
}

/** Closes the panel. */
class PanelCloseJob(private val viewModel: ViewModelHolder, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.value = UiEvent
    }
}
