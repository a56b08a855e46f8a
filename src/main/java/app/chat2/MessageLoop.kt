/*
 * Forwards each event received from AppState.events into the given FlowCollector. It loops without
 * end, so it stops only through cancellation or an exception.
 */
package app.chat2

import b4.AppState
import kotlinx.coroutines.flow.FlowCollector

class MessageLoop(
    private val scope: FlowCollector<Any?>
) {

    suspend fun run() {
        while (true) {
            scope.emit(
                AppState.events.receive()
            )
        }
    }
}
