package app.chat.effects

import androidx.compose.runtime.Composer
import app.chat2.ChatItem

/** The open channel's effects on its shown messages. */
object MessageEffects {
    /**
     * In compiled form. The shown messages are marked read where the list reaches its bottom (the channel screen's
     * CollectFlowLambda) and as new ones arrive (ChannelEventProcessor), so nothing more is done here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun messagesEffect(messages: List<ChatItem>, channelId: String?, composer: Composer, changed: Int) = Unit
}
