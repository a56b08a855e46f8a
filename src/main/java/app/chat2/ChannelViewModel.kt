package app.chat2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.HttpApi
import app.attachment.Attachment
import app.models.ReplyDraft
import app.compose.ActionDispatcher
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import java.io.File
import kotlin.io.path.createTempDirectory
import io.ktor.http.isSuccess
import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import model.Draft
import state.AppState
import v4.Channel
import v4.Message

/**
 * The open channel's state, read by its screen as Compose snapshot state: the message list, the
 * composer's text with the message being edited, its attachments and reply drafts, the keyboard's
 * height and the physical-keyboard notice, and the stored preferences behind them. Its requests run in its own
 * scope, where one that can't be sent (the connection is gone) is logged and changes nothing.
 */
class ChannelViewModel : ViewModel(
    CoroutineScope(Dispatchers.Main.immediate + SupervisorJob() + CoroutineExceptionHandler { _, e -> Log.w("Channel", e) }),
) {
    // The open channel follows the realtime events (new, edited and deleted messages, typing) while the model lives,
    // from a dispatch after the composition that makes the model: its state is unreadable on the realtime thread
    // until that composition's snapshot is applied.
    init {
        viewModelScope.launch(Dispatchers.Main) { RefreshLambda(this@ChannelViewModel)() }
    }

    /** The channel screen's snackbar: a downloaded file says so there. */
    val snackbar = SnackbarHostState()

    /** The channel's list entries. */
    val items = mutableStateListOf<ChatItem>()
    val channelItems: List<ChatItem> get() = items

    /** The open channel. */
    var channel: Channel? get() = channelState.value; set(value) { channelState.value = value }

    /** Whether the list ends at the channel's newest message (else an older window is shown). */
    var atLatestMessages by mutableStateOf(true)

    /** The ids of the users typing in the channel now. */
    val typingUsers = mutableStateListOf<String>()

    /** The composer's text. */
    val draftText = mutableStateOf("")

    /** The composer's text, under the name the input bar reads. */
    val messageText get() = draftText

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
    val showNotice get() = physicalKeyboardPrompt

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
     * store and the list: in place of the shown ones with [replace] or when they are the newest, else after them.
     */
    suspend fun loadMessages(before: String?, replace: Boolean, limit: Int? = null) {
        val channelId = channel?.id ?: return
        val response = HttpApi.client.get(HttpApi.buildUrl("/channels/$channelId/messages")) {
            before?.let { parameter("before", it) }
            limit?.let { parameter("limit", it) }
        }
        val page = HttpApi.json.decodeFromString(ListSerializer(Message.serializer()), response.bodyAsText())
        page.forEach { AppState.messages[it.id] = it }
        val loaded = page.map { if (it.system != null) SystemMessage(it) else RegularMessage(it) }
        replaceItems(if (replace || before == null) loaded else channelItems + loaded)
        if (before == null) atLatestMessages = true
    }

    // age gate:
    /** Whether the age gate has been passed: null until read. */
    val refreshFlag = mutableStateOf<Boolean?>(null)

    /** What the screen shows: the age gate (false), a wait (null) or the channel (true); only NSFW channels are gated. */
    val ageGateUnlocked = derivedStateOf { if (channel?.nsfw == true) refreshFlag.value else true }

    // open channel and message list:
    /** The open channel as a snapshot state; [channel] reads and writes it. */
    val channelState = mutableStateOf<Channel?>(null)

    /** The open channel, under the name the screen's files call. */
    fun currentChannel(): Channel? = channel

    /** The load of the open channel's messages; a new session cancels the previous one. */
    var activeJob: Job? = null

    /** The list's entries under the name the session and the list effects use; setting it shows the given entries. */
    var messages: SnapshotStateList<ChatItem>
        get() = items
        set(value) = replaceItems(value.toList())

    /** The pending attachments under the name the session and the composer use; setting it shows the given ones. */
    var attachments: SnapshotStateList<Any>
        get() = pendingAttachments
        set(value) {
            val next = value.toList()
            pendingAttachments.clear()
            pendingAttachments.addAll(next)
        }

    /** The reply drafts and attachments under the names the list's item mapper removes them from. */
    val modelHandles get() = replies
    val removableItems get() = pendingAttachments

    /** Values a new session starts with: the helper list, the selected entry and the selection. */
    var helpers = SnapshotStateList<ColorPickerHelper>()
    var selection = SnapshotStateList<Any>()
    val selected = mutableStateOf<Any?>(null)
    fun select(item: Any) {
        selected.value = item
    }

    /** The composer's flags, its placeholder text, its error (a string id) and the upload progress (0 when none). */
    val loading = mutableStateOf(false)
    val sending = mutableStateOf(false)
    val editing = mutableStateOf(false)
    val expanded = mutableStateOf(false)
    val placeholderRes = mutableIntStateOf(0)
    val error = mutableStateOf<Int?>(null)
    val enabled = mutableStateOf(true)
    val progress = mutableStateOf(0f)

    /** Opens the channel [channelId]: its session is set up and its newest messages load. */
    fun openChannel(channelId: String) {
        viewModelScope.launch { SetupSessionLambda(channelId, this@ChannelViewModel)() }
    }

    /** Starts loading up to [limit] of the open channel's messages older than [before] (see [loadMessages]). */
    fun reload(before: String?, replace: Boolean, limit: Int) {
        activeJob = viewModelScope.launch { loadMessages(before, replace, limit) }
    }

    /** Fetches the open channel from the server into the store and the screen. */
    suspend fun fetchChannel() {
        val channelId = channel?.id ?: return
        val response = HttpApi.client.get(HttpApi.buildUrl("/channels/$channelId"))
        if (!response.status.isSuccess()) return
        val fetched = HttpApi.json.decodeFromString(Channel.serializer(), response.bodyAsText())
        AppState.channels[channelId] = fetched
        channelState.value = fetched
    }

    /** Reads the open channel's stored draft into the composer. */
    suspend fun fetchDraft() {
        channel?.id?.let { LoadDraftCoroutine(this, it).run() }
    }

    // bottom panels (emoji picker, attachments):
    /** The panel open under the input bar. */
    val panel = mutableStateOf<BottomPanel>(ClosedPanel)

    fun currentPanel(): BottomPanel = panel.value
    fun currentState(): BottomPanel = panel.value

    /** Opens [event]'s panel ([UiEvent.None] closes it). */
    fun sendEvent(event: BottomPanel) {
        panel.value = event
    }

    /** Copies picked documents into the app's cache and adds them to [pendingAttachments]. */
    fun addAttachments(context: Context, uris: List<Uri>) {
        for (uri in uris) {
            val name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME) ?: "attachment"
            // A folder of its own for each copy, so files under one name don't overwrite each other.
            val file = File(createTempDirectory(context.cacheDir.toPath(), "attachment").toFile(), File(name).name)
            file.outputStream().use { out -> context.contentResolver.openInputStream(uri)?.use { it.copyTo(out) } }
            val mime = context.contentResolver.getType(uri) ?: "application/octet-stream"
            pendingAttachments += Attachment(file, name, mime, null)
        }
    }

    /** Saves a taken picture into the app's cache and adds it to [pendingAttachments]; null (cancelled) adds nothing. */
    fun addCapturedImage(context: Context, picture: Bitmap?) {
        if (picture == null) return
        val file = File(context.cacheDir, "capture-${System.currentTimeMillis()}.jpg")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        pendingAttachments += Attachment(file, file.name, "image/jpeg", null)
    }

    private fun queryColumn(context: Context, uri: Uri, column: String): String? =
        context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }

    // read by ActionCallback's other kinds:
    /** The draft as the send limit counts it (ActionCallback kind 0). */
    val rateLimiter: CharSequence get() = draftText.value

    /** The id of the draft waiting to be saved. */
    val pendingDraftId = mutableStateOf<String?>(null)

    fun pending(): String? = pendingDraftId.value

    /** Whether the reply and attachment strips above the input bar are folded away. */
    val collapsed = mutableStateOf(false)

    /** The open channel, under the name the input bar calls. */
    fun channel(): Channel? = channel

    /** The panel open under the input bar, as the input bar's menu checks it. */
    fun kind(): BottomPanel = panel.value

    // input bar:
    /** Whether this user may not send in the channel; the input bar then shows a notice instead. */
    val showDenyMessage = mutableStateOf(false)

    /**
     * Writes the composer's text: kept as the channel's draft (in the draft store, and on the server through the
     * realtime connection), which empty text drops.
     */
    fun setDraftText(text: String) {
        draftText.value = text
        val id = channel?.id ?: return
        if (text.isEmpty()) draftRepository.remove("draftContent/$id") else draftRepository.putString("draftContent/$id", text)
        viewModelScope.launch {
            if (text.isEmpty()) LaunchPayloadCoroutine(this@ChannelViewModel).run() else LaunchSendCoroutine(this@ChannelViewModel).run()
        }
    }

    /** The draft as MultiDispatchFunction kind 13 writes it (the composer's text). */
    fun putDraftContent(text: String) = setDraftText(text)

    /** Kinds 14 and 15: [text] (a picked emoji) goes onto the end of the draft. */
    fun putAtCursorPosition(text: String) {
        draftText.value = draftText.value + text
    }

    /** The open channel's draft: the composer's text under the channel's id. */
    fun currentDraft(): Draft? = channel?.id?.let { Draft(it, draftText.value) }

    // small actions:
    /** Puts a mention [tag] into the composer's text, after what is written, separated by a space. */
    fun insertMention(tag: String) {
        val text = draftText.value
        draftText.value = if (text.isEmpty() || text.endsWith(" ")) "$text$tag " else "$text $tag "
    }

    /** The id of the message being edited, or null. */
    fun editingMessage(): String? = editingMessageId.value

    /**
     * Sends the composer's draft (app/compose/ActionDispatcher.kt's kind 12 is this function's body): while a message
     * is edited, only the edit is saved; otherwise the draft goes with its mentions, channel links and emoji
     * shortcodes written as ids, with the attachments. The draft itself is not cleared here.
     */
    fun sendPendingMessage() {
        ActionDispatcher(this).invoke()
    }

    /**
     * Marks [messageId], or else the channel's latest message (also while none is shown yet), read in the open channel,
     * on the server and in the store's read marks.
     */
    fun markRead(messageId: String?) {
        val open = channel ?: return
        val channelId = open.id ?: return
        val newest = messageId ?: (AppState.channels[channelId] ?: open).latestMessageId ?: return
        viewModelScope.launch { app.api.ackMessage(channelId, newest) }
    }

    companion object {
        /** markRead$default: the parameters after [messageId] and [flag] keep their defaults ([mask]). */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun markRead(viewModel: ChannelViewModel, messageId: String?, flag: Boolean, mask: Int) = viewModel.markRead(messageId)
    }
}
