package app.selection

import app.chat2.ChannelViewModel
import app.compose.MultiDispatchFunction

/** Kinds 14 and 15: an emoji picked in the channel's emoji picker goes onto the end of the draft (MultiDispatchFunction). */
class SelectCallback(viewModel: ChannelViewModel, kind: Int) : (String) -> Unit {
    private val target = MultiDispatchFunction(viewModel, kind)

    override fun invoke(emoji: String) {
        target(emoji)
    }
}
