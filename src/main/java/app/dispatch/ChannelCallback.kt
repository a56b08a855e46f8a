package app.dispatch

import app.chat2.ChannelViewModel
import app.compose.MultiDispatchFunction

/** The composer's text change (kind 13): written as the open channel's draft, through MultiDispatchFunction. */
class ChannelCallback(viewModel: ChannelViewModel, kind: Int) : (String) -> Unit {
    private val target = MultiDispatchFunction(viewModel, kind)

    override fun invoke(text: String) {
        target(text)
    }
}
