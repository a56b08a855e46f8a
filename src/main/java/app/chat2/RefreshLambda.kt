/*
 * Runs the view model's observeFlows on AppState's dispatcher, suspending the caller until it
 * returns.
 */
package app.chat2

import core.AppState
import kotlinx.coroutines.withContext

internal class RefreshLambda(private val viewModel: ChannelViewModel) {
    suspend operator fun invoke() {
        val viewModel = viewModel
        withContext(AppState.dispatcher) { viewModel.observeFlows() }
    }
}
