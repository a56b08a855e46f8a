/*
 * Waits 100 ms, then sends a top-level navigation event for the channel's settings screen.
 */
package app.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import chat.actions.TopNavigate
import chat.actions.UiEvents
import v4.Channel

class ChannelSettingsFetchLambda(
    private val channelState: Channel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L) // 100ms delay
        
        // The route is built from the channel id, so id "42" gives settings/channel/42.
        UiEvents.events.send(
                TopNavigate("settings/channel/${channelState.id}")
            )
    }
}
