// Joins the shrunk flow names (kotlinx.coroutines' flows) onto the real ones.
package flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/** A FlowCollector whose emit is written as dispatch (the merged collectors, app/ui/glue/EventSink.kt). */
interface Collector : FlowCollector<Any?> {
    suspend fun dispatch(value: Any?)

    override suspend fun emit(value: Any?) = dispatch(value)
}

/** A hot flow, whose collection never ends by itself (SharedFlow, StateFlow). */
typealias Source = SharedFlow<Any?>

/** FlowKt: distinctUntilChanged as j. */
typealias f0_2 = x9.f0_2
