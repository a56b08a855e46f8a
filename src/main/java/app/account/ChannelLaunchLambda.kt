/*
 * Starts ChannelActionLambda for this channel in the view model's scope, so it is tied to that
 * view model's lifetime; uncaught exceptions are discarded.
 */
package app.account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ChannelLaunchLambda(
    private val viewModel: Repository,
    private val channelId: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.viewModelScope.launch(
            CoroutineExceptionHandler { _, _ -> },
            block = ChannelActionLambda(channelId, null, viewModel)
        )
    }
}
