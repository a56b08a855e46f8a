package app.chat.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.api.ackMessage
import app.chat2.ChatItem
import app.chat2.RegularMessage
import app.chat2.SystemMessage

/** The open channel's effects on its shown messages. */
object MessageEffects {
    @Composable
    private fun markNewestRead(messages: List<ChatItem>, channelId: String?) {
        val newest = when (val item = messages.firstOrNull { it is RegularMessage || it is SystemMessage }) {
            is RegularMessage -> item.message.id
            is SystemMessage -> item.message.id
            else -> null
        }
        LaunchedEffect(channelId, newest) {
            if (channelId != null && newest != null) runCatching { ackMessage(channelId, newest) }
        }
    }

    /**
     * In compiled form: whenever the open channel or the newest message it shows changes, that message is
     * marked read on the server (a failed mark is dropped; the next change tries again).
     */
    fun messagesEffect(messages: List<ChatItem>, channelId: String?, composer: Composer, changed: Int) {
        val effect: @Composable () -> Unit = { markNewestRead(messages, channelId) }
        @Suppress("UNCHECKED_CAST")
        (effect as (Composer, Int) -> Unit)(composer, 0)
    }
}
