package app.ui3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

/** [flow] with [action] run on each value before it is passed on. */
fun <T> HandledFlow(flow: Flow<T>, action: suspend (T) -> Unit): Flow<T> = flow.onEach(action)

/** [flow] with its failure handed to [handler] instead of thrown. */
fun <T> HandledFlow(flow: Flow<T>, handler: suspend (FlowCollector<T>, Throwable) -> Unit): Flow<T> =
    flow.catch { handler(this, it) }
