package app.selection

import app.chat2.ChannelViewModel

/** Kinds 14 and 15: an emoji picked in the channel's emoji picker goes onto the end of the draft. */
class SelectCallback(private val viewModel: ChannelViewModel, private val kind: Int) : (String) -> Unit {
    override fun invoke(emoji: String) {
        viewModel.draftText.value = viewModel.draftText.value + emoji
    }
}
