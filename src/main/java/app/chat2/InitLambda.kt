/*
 * Switches to the main dispatcher and starts a ChannelCollector for the view model in that
 * coroutine's scope.
 */
package app.chat2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InitLambda(private val viewModel: ChannelViewModel) {
    suspend operator fun invoke() {
        val viewModel = viewModel
        withContext(Dispatchers.Main) { ChannelCollector(viewModel).start(this) }
    }
}
