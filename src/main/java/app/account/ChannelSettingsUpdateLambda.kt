/*
 * Writes a channel's newest message id into shared read state, then always runs the completion
 * callback. Nothing is written when the channel has no latest message id or when the Boolean held
 * in appState.c is false.
 */
package app.account

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import io.sentry.config.a_2
import kotlinx.coroutines.CoroutineScope
import state.AppState
import v4.Channel
import state.ReadState.ChannelInfo

class ChannelSettingsUpdateLambda(
    private val channelState: Channel,
    private val onComplete: suspend () -> Unit,
    private val channelId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val latestMessageId = channelState.latestMessageId
        if (latestMessageId != null) {
            val appState = AppState.readState
            if ((appState.c as State<*>).value as Boolean) {
                val channelIndex = appState.s as SnapshotStateMap<String, ChannelInfo>
                // Only an existing entry is replaced; a channel missing from the map gets no new
                // entry, yet a_2.w below still receives the id.
                val currentChannelInfo = channelIndex.get(channelId)
                
                if (currentChannelInfo != null) {
                    // Update current channel
                    channelIndex.put(
                        channelId,
                        ChannelInfo.withLatestMessageId(currentChannelInfo, latestMessageId)
                    )
                }
                
                // Propagate the new message id for this channel
                a_2.w(
                    channelId,
                    latestMessageId
                )
            }
        }
        
        // Runs on every path, including when no update happened.
        onComplete()
    }
}
