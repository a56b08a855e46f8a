/*
 * Feeds the snapshot flow of SnapshotSource(10), after x9.f0_2.j, to a StateCollector over state,
 * suspending while collection runs.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.sources.SnapshotSource
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.CollectFlowDisplay(state: MutableState<*>) {
    val flow = x9.f0_2.j(snapshotFlow(SnapshotSource(10)))
    flow.collect(StateCollector(state, 0))
}
