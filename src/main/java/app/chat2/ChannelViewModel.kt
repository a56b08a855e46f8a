package app.chat2

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.HttpApi
import app.models.ReplyDraft
import chat.SendEditJob
import chat.SendMessageJob
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import state.AppState
import v4.Channel
import v4.Message

/**
 * The open channel's state, read by its screen as Compose snapshot state: the message list, the
 * composer's text with the message being edited, its attachments and reply drafts, the keyboard's
 * height and the physical-keyboard notice, and the stored preferences behind them.
 */
class ChannelViewModel : ViewModel() {
    /** The channel's list entries. */
    val items = mutableStateListOf<ChatItem>()
    val channelItems: List<ChatItem> get() = items

    /** The open channel. */
    var channel by mutableStateOf<Channel?>(null)

    /** Whether the list ends at the channel's newest message (else an older window is shown). */
    var atLatestMessages by mutableStateOf(true)

    /** The ids of the users typing in the channel now. */
    val typingUsers = mutableStateListOf<String>()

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

    /** Shows [newItems] in place of the list's entries. */
    fun replaceItems(newItems: List<ChatItem>) {
        items.clear()
        items.addAll(newItems)
    }

    /**
     * Loads the channel's messages older than [before] (the newest ones when null), newest first, into the
     * store and the list: in place of the shown ones with [replace], else after them.
     */
    suspend fun loadMessages(before: String?, replace: Boolean) {
        val channelId = channel?.id ?: return
        val response = HttpApi.client.get(HttpApi.buildUrl("/channels/$channelId/messages")) {
            before?.let { parameter("before", it) }
        }
        val page = HttpApi.json.decodeFromString(ListSerializer(Message.serializer()), response.bodyAsText())
        page.forEach { AppState.messages[it.id] = it }
        val loaded = page.map { if (it.system != null) SystemMessage(it) else RegularMessage(it) }
        replaceItems(if (replace) loaded else channelItems + loaded)
        if (before == null) atLatestMessages = true
    }

    // input bar:
    /** Whether this user may not send in the channel; the input bar then shows a notice instead. */
    val showDenyMessage = mutableStateOf(false)

    fun setDraftText(text: String) {
        draftText.value = text
    }

    /** The id of the message being edited, or null. */
    fun editingMessage(): String? = editingMessageId.value

    /**
     * Sends the composer's draft: while a message is edited, only the edit is saved; otherwise the draft is
     * posted with the attachments. The draft itself is not cleared here.
     */
    fun sendPendingMessage() {
        if (editingMessage() != null) {
            viewModelScope.launch { SendEditJob(this@ChannelViewModel, null)() }
        } else {
            val text = draftText.value
            val items = pendingAttachments.toList()
            viewModelScope.launch { SendMessageJob(this@ChannelViewModel, text, items, null)() }
        }
    }
}
