/*
 * Navigates to the remembered channel for this id, else the first channel listed for it as a
 * server, else a no-current-channel screen.
 */
package app.home

import store.AppState

suspend fun HomeViewModel.openLastChannel(channelId: String) {
    val lastChannel = preferences.get("lastChannel/$channelId")
        ?: AppState.servers[channelId]?.channelIds?.firstOrNull()
    if (lastChannel != null && AppState.channels.containsKey(lastChannel)) {
        navigate(ChannelDestination(lastChannel))
    } else {
        navigate(NoCurrentChannelDestination(channelId))
    }
}
