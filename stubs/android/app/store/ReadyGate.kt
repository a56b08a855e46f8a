// Stand-in for a library's readiness gate as the merged collector (app/ui/glue/EventSink.kt kind 6) calls it:
// a status that is Idle or busy, and a wait for it to be Idle again.
package app.store

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/** The status of a gate with nothing under way. */
object Idle

class GateStatus(initial: Any) {
    val flow = MutableStateFlow(initial)

    fun current(): Any = flow.value
}

class ReadyGate(initial: Any = Idle) {
    val status = GateStatus(initial)

    companion object {
        /** Suspends until [gate] is Idle. */
        @Suppress("UNUSED_PARAMETER")
        suspend fun await(gate: ReadyGate, flag: Boolean) {
            gate.status.flow.first { it === Idle }
        }
    }
}
