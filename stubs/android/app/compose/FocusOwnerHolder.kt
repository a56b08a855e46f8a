// Stand-in for the Android Compose view part that app/compose/ActionDispatcher.kt kind 0 reads (the served Compose
// desktop has none): a queue of events, and the callback told -1 when the queue refuses one.
package app.compose

import channels.SendFailure
import kotlinx.coroutines.channels.Channel

class FocusOwnerHolder(private val queue: Channel<Unit>, val callback: Callback) {
    fun interface Callback {
        fun onResult(result: Int)
    }

    /** The queue, whose trySend answers [SendFailure] when it refuses. */
    val events = Events()

    inner class Events {
        fun trySend(event: Unit): Any? = if (queue.trySend(event).isSuccess) event else SendFailure
    }
}
