/*
 * Watches StateSelector(owner, 16) through snapshotFlow and x9.f0_2.j, passing every value to a
 * single ViewCollector built for context and view, and suspends while collecting.
 */
package app.home

import android.content.Context
import android.view.View
import androidx.compose.material3.e1_2
import androidx.compose.runtime.snapshotFlow
import app.grid.scroll.ViewCollector
import app.selectors.StateSelector
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.CollectFlowWithView(
    owner: e1_2,
    context: Context,
    view: View,
) {
    val flow = x9.f0_2.j(snapshotFlow(StateSelector(owner, 16)))
    val collector = ViewCollector(5, context, view)
    flow.collect(collector)
}
