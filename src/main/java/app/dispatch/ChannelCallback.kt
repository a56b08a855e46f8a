package app.dispatch

import app.chat2.ChannelViewModel

/** The composer's text change (kind 13): written as the open channel's draft. */
class ChannelCallback(private val viewModel: ChannelViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) : (String) -> Unit {
    override fun invoke(text: String) = viewModel.setDraftText(text)
}
