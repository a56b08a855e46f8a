package app.ui.screens

import android.app.Activity
import android.content.Context
import app.ui2.ShareTextJob
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import api.HttpApi
import app.account.channelMessageRequest
import app.chat.render.MessageClickHandler
import app.picker.PickerView
import chat.actions.EditMessage
import chat.actions.ReplyToMessage
import chat.actions.RequestClientHolder
import io.ktor.util.reflect.TypeInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.AppState
import state.Message
import v4.Channel
import v4.ChannelInfo
import v4.Member
import v4.User
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Runs when the user reports the message the sheet is open for. */
typealias MessageReportHandler = suspend () -> Unit

/** Ktor's type description of a body. */
typealias TypeDescriptor = TypeInfo

/** Builds the description from the Java type, the class and the Kotlin type (Ktor's TypeInfo keeps the last two). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TypeDescriptor(reifiedType: Type, kClass: KClass<*>, type: KType?): TypeDescriptor = TypeInfo(kClass, type)

/** The padding a settings-style screen gives its content. */
val DefaultPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)

/** A screen with a back button above [content], which is laid out inside [contentPadding]. */
@Composable
fun ScreenFrame(navController: AppNavigator, contentPadding: PaddingValues, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        IconButton(onClick = { navController.back() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
        }
        Column(Modifier.padding(contentPadding)) { content() }
    }
}

/** A screen that shows only its title below the back button. */
@Composable
fun TitledScreen(navController: AppNavigator, title: Int) =
    ScreenFrame(navController, DefaultPadding) { Text(androidx.compose.ui.res.stringResource(title)) }

/** The server host the app talks to, read when its screen opens. */
class HostViewModel : ViewModel() {
    var host by mutableStateOf<String?>(null)
        private set

    fun load() {
        host = HttpApi.baseUrl
    }
}

@Composable
fun ScreenContent(navController: AppNavigator, viewModel: HostViewModel) {
    Text(viewModel.host ?: "")
}

/** Whether the sticker action is offered. */
object ComposerConfig {
    var on by mutableStateOf(false)
    fun enabled(): Boolean = on
}

/** Asks the open channel to reply to the message (its collector adds the reply draft). */
suspend fun replyToMessage(messageId: String) {
    RequestClientHolder.send(ReplyToMessage(messageId))
}

/** Asks the open channel to edit the message (its collector puts the text into the composer). */
suspend fun editMessage(messageId: String) {
    RequestClientHolder.send(EditMessage(messageId))
}

/** Opens the system share sheet with the link of the server the app talks to (ShareTextJob). */
suspend fun shareMessageLink(context: Context) {
    ShareTextJob(context as Activity, HttpApi.baseUrl).run()
}

/** Permission bits of a channel. */
enum class PermissionBit(val value: Long) {
    ViewChannel(1L shl 0),
    SendMessage(1L shl 1),
    ManageMessages(1L shl 2),
    UploadFiles(1L shl 3),
}

fun hasPermission(permissions: Long, bit: PermissionBit): Boolean = permissions and bit.value != 0L

/**
 * The user's permissions in [channel]: a server's owner holds them all in its channels; otherwise a member's defaults
 * (view it, send to it, upload files), which a direct or group channel grants its recipients only; the store holds
 * no server roles, so nothing grants more.
 */
@Suppress("UNUSED_PARAMETER")
fun calculatePermissions(channel: Channel, user: ChannelInfo?, member: Member?): Long {
    val userId = user?.id ?: return 0L
    if (channel.serverId?.let { state.AppState.servers[it]?.ownerId } == userId) return PermissionBit.entries.fold(0L) { all, bit -> all or bit.value }
    if (channel.recipients != null && !channel.recipients.contains(userId)) return 0L
    return PermissionBit.ViewChannel.value or PermissionBit.SendMessage.value or PermissionBit.UploadFiles.value
}

/** One row of an action sheet; [highlighted] draws it in the primary colour, [dangerous] in the error colour. */
@Composable
fun SheetButton(
    headlineContent: @Composable () -> Unit,
    leadingContent: @Composable () -> Unit,
    onClick: () -> Unit,
    highlighted: Boolean = false,
    dangerous: Boolean = false,
) {
    val color = when {
        dangerous -> MaterialTheme.colorScheme.error
        highlighted -> MaterialTheme.colorScheme.primary
        else -> MaterialTheme.colorScheme.onSurface
    }
    ListItem(
        headlineContent = headlineContent,
        leadingContent = leadingContent,
        modifier = Modifier.clickable(onClick = onClick),
        colors = ListItemDefaults.colors(headlineColor = color, leadingIconColor = color)
    )
}

/** The message's author and text. */
@Composable
fun messageBody(message: Message) {
    Column {
        if (!message.grouped) {
            Text(message.authorId?.let { id -> AppState.users[id]?.let { User.displayName(it) } ?: id } ?: "", style = MaterialTheme.typography.labelLarge)
        }
        Text(message.content)
    }
}

/** The copy sheet: the message's text or its id to the clipboard, then the sheets close. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun sheetContent(
    message: Message,
    coroutineScope: CoroutineScope,
    context: Context,
    sheetState: SheetState,
    onHideSheet: (Boolean) -> Unit,
    clipboardManager: ClipboardManager,
) {
    fun copy(text: String) {
        clipboardManager.setText(AnnotatedString(text))
        coroutineScope.launch { sheetState.hide(); onHideSheet(false) }
    }
    Column {
        SheetButton({ Text("Copy text") }, {}, onClick = { copy(message.content) })
        SheetButton({ Text("Copy ID") }, {}, onClick = { copy(message.id) })
    }
}

/** The react sheet: an emoji picked in the emoji picker goes to the message as the user's reaction, then the sheets close. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MessageDetailsSheet(
    messageId: String,
    coroutineScope: CoroutineScope,
    message: Message,
    sheetState: SheetState,
    onHideSheet: (Boolean) -> Unit,
) {
    Box(Modifier.height(400.dp)) {
        PickerView.show(null, 0.dp, MessageClickHandler(coroutineScope, message, sheetState, onHideSheet, messageId, 2), currentComposer, 0, 1)
    }
}

/** The delete dialog's confirm button: closes the dialog, deletes the message on the server, then closes the sheet. */
@Composable
fun ReportDialogBody(
    coroutineScope: CoroutineScope,
    showDelete: MutableState<Boolean>,
    onHideSheet: (Boolean) -> Unit,
    message: Message,
    messageId: String,
) {
    TextButton(onClick = {
        coroutineScope.launch {
            try { channelMessageRequest({ showDelete.value = false }, message, messageId) } catch (e: CancellationException) { throw e } catch (e: Exception) { }
            onHideSheet(true)
        }
    }) { Text("Delete") }
}

@Composable
fun DialogDismissButton(showDelete: MutableState<Boolean>) {
    TextButton(onClick = { showDelete.value = false }) { Text("Cancel") }
}

/** The sticker the message carries. */
@Composable
fun LaunchMessageAction(message: Message) {
    Text(message.sticker ?: "", Modifier.padding(16.dp))
}
