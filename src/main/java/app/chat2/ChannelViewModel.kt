package app.chat2

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.models.ReplyDraft

/**
 * The open channel's state, read by its screen as Compose snapshot state: the message list, the
 * composer's text with the message being edited, its attachments and reply drafts, the keyboard's
 * height and the physical-keyboard notice, and the stored preferences behind them.
 */
class ChannelViewModel : ViewModel() {
    /** The channel's list entries. */
    val items = mutableStateListOf<ChatItem>()

    /** The composer's text. */
    val draftText = mutableStateOf("")

    /** The id of the message being edited, or null while a new message is written. */
    val editingMessageId = mutableStateOf<String?>(null)

    /** Files waiting to go with the next message. */
    val pendingAttachments = mutableStateListOf<Any>()

    /** The messages the next message replies to. */
    val replies = mutableStateListOf<ReplyDraft>()

    /** The soft keyboard's last height in pixels. */
    val keyboardHeight = mutableIntStateOf(0)

    /** Whether the notice about a physical keyboard shows. */
    val physicalKeyboardPrompt = mutableStateOf(false)
    val showPhysicalKeyboardNotice get() = physicalKeyboardPrompt

    /** The stored settings; drafts are kept in the same store. */
    val preferences = KeyValueStore()
    val settings get() = preferences
    val draftRepository get() = preferences

    /** Puts the text of the message being edited into the composer. */
    fun setEditContent(content: String) {
        draftText.value = content
    }
}
