/*
 * Replaces currentSession's value with whatever a newly built ChannelRepository loads.
 */
package app.profile

import data.ChannelRepository

suspend fun SessionViewModel.fetchState() {
    val channelRepository = ChannelRepository(appContext, storage)
    this.currentSession.value = channelRepository.load()
}
