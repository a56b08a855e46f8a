/*
 * Starts a coroutine that collects nested HandledFlow wrappers around the shared request client,
 * with MessageReplyHandler.handle bound to the view model. Failures are logged through
 * ChannelErrorLogger as UI-callback errors.
 */
package app.chat2

import app.ui3.HandledFlow
import chat.actions.RequestClientHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ChannelCollector(
    private val viewModel: ChannelViewModel
) {

    /**
     * Returns the Job from launch, so callers can cancel collection.
     */
    fun start(scope: CoroutineScope) =
        scope.launch {
            HandledFlow(
                HandledFlow(
                    RequestClientHolder.client,
                    MessageReplyHandler(viewModel)::handle
                )
            ) { _, cause ->
                ChannelErrorLogger(0, cause).log()
            }
                .collect()
        }
}
