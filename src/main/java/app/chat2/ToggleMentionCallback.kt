package app.chat2

import app.models.Reply

/** Turns the mention of a reply draft's author on or off. */
class ToggleMentionCallback(private val viewModel: ChannelViewModel) : (Reply) -> Unit {
    override fun invoke(reply: Reply) {
        val index = viewModel.replies.indexOf(reply)
        if (index >= 0) viewModel.replies[index] = reply.copy(mention = !reply.mention)
    }
}
