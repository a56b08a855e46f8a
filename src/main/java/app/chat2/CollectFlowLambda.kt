/*
 * Wraps flow in a StateReader, transforms it twice and collects the result into an EventSink bound
 * to viewModel.
 */
package app.chat2

import a0.c1_2
import a0.d_2
import app.ui.glue.EventSink
import readers.StateReader
import flow.f0_2

internal class CollectFlowLambda(private val flow: c1_2, private val viewModel: ChannelViewModel) {
    suspend operator fun invoke() {
        val viewModel = viewModel
        f0_2.j(d_2.J(StateReader(flow, 1))).collect(EventSink(viewModel, 9))
    }
}
