/*
 * Prepares the view model for the given session id: cancels the active job, looks up the channel,
 * replaces helper, selection, message and attachment collections, resets flags, error and
 * progress, launches three coroutines and reloads.
 */
package app.chat2

import androidx.lifecycle.viewModelScope
import core.AppState
import k0.s_2
import kotlinx.coroutines.launch

internal class SetupSessionLambda(private val sessionId: String, private val viewModel: ChannelViewModel) {
    suspend operator fun invoke() {
        val viewModel = viewModel
        val id = sessionId
        // Cancelled first so the previous session's job is asked to stop before its state is
        // overwritten.
        viewModel.activeJob?.cancel(null)
        viewModel.channelState.value = AppState.channels[id]
        viewModel.helpers = s_2<ColorPickerHelper>().apply { addAll(listOf(FocusOwner)) }
        viewModel.select(ItemSuggestion)
        viewModel.selection = s_2()
        viewModel.loading.value = false
        viewModel.sending.value = false
        viewModel.editing.value = false
        viewModel.expanded.value = false
        viewModel.placeholderRes.l(2131952510)
        viewModel.error.value = null
        // Enabled unless the current channel is marked disabled; a null channel or null flag still
        // counts as enabled, since null != true.
        viewModel.enabled.value = viewModel.currentChannel()?.disabled != true
        viewModel.viewModelScope.launch { RefreshFlagCoroutine(viewModel).run() }
        viewModel.viewModelScope.launch { LoadDraftCoroutine(viewModel, id).run() }
        viewModel.messages = s_2()
        viewModel.attachments = s_2()
        viewModel.progress.value = 0f
        viewModel.viewModelScope.launch { InitDraftCoroutine(viewModel).run() }
        viewModel.reload(null, false, 30)
    }
}
