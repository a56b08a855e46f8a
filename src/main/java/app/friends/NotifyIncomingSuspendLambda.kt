/*
 * Calls ChannelDetailScreen.notifyChannel once for each Incoming item in AppState, skipping items
 * without a channel id.
 */
package app.friends

import channels.ChannelDetailScreen
import state.AppState

class NotifyIncomingSuspendLambda(private val _rc: Int) {
    suspend fun run() {
AppState.instance.items
    .filter { it.category == "Incoming" }
    .forEach { it.channelId?.let { id -> ChannelDetailScreen.notifyChannel(id) } }
    }
}
