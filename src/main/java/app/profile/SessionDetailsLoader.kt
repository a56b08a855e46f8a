/*
 * Loads the channel with the view model's context and storage and copies its description into
 * view-model state; a non-numeric channelId makes toLong throw.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope
import repository.ChannelRepository

class SessionDetailsLoader(
    private val viewModel: SessionViewModel,
    private val channelId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = ChannelRepository(viewModel.appContext, viewModel.storage)
            .load(channelId.toLong())
        viewModel.description.value = channel.description
    }
}
