/*
 * Runs the snapshot flow of SnapshotSource(9) through x9.f0_2.j and hands each value to an
 * EventSink on owner, suspending while collecting.
 */
package app.home

import androidx.compose.runtime.snapshotFlow
import app.chat.composer.LambdaDispatcher
import app.ui.glue.EventSink
import app.sources.SnapshotSource
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.CollectFlowState(owner: LambdaDispatcher) {
    val flow = x9.f0_2.j(snapshotFlow(SnapshotSource(9)))
    flow.collect(EventSink(owner, 8))
}
