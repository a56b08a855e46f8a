/*
 * Collects RealtimeSocket.events in ApiState.realtimeContext and passes each event to
 * processEvent. An error is printed and ends the collection. Because launchIn uses the scope of
 * withContext, the call suspends until the collection finishes.
 */
package app.chat2

import app.api.ApiState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import websocket.RealtimeSocket

internal suspend fun ChannelViewModel.observeFlows() {
    withContext(ApiState.realtimeContext) {
        flow {
            emitAll(RealtimeSocket.events)
        }
            .onEach { event ->
                processEvent(event)
            }
            .catch { it.printStackTrace() }
            .launchIn(this)
    }
}
