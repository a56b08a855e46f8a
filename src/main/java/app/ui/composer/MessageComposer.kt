package app.ui.composer

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Face
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.chat.composer.sendButtonContent
import v4.ChannelKind

/**
 * The message composer as app/chat/composer/MessageFieldRecomposer.kt calls it (19 arguments in
 * [MessageInput]'s order; the names are those app/chat2/AnimatedContentBody.kt passes). [MessageInput] hosts
 * an Android EditText through AndroidView, which Compose desktop can't show, so this row keeps its send rule
 * with a Compose text field: the send button (app/chat/composer/ContentLambda.kt) shows only while there
 * is text or an attachment to send and the text is not too long; beside the field, the attachment and emoji buttons.
 */
@Composable
fun MessageComposer(
    value: String,
    onValueChange: (String) -> Unit,
    onAddAttachment: () -> Unit,
    onCommitAttachment: (Uri) -> Unit,
    onPickEmoji: () -> Unit,
    onSendMessage: () -> Unit,
    channelType: ChannelKind,
    channelName: String,
    modifier: Modifier? = null,
    attachments: Boolean,
    canUpload: Boolean,
    tooLong: Boolean = false,
    inputDisabled: Boolean = false,
    topic: String? = null,
    id: String? = null,
    isEditing: Boolean = false,
    onAction: (() -> Any?)? = null,
    onFocusChanged: Function<Unit>? = null,
    onEditorAction: Function<Unit>? = null,
) {
    val canSend = !(value.isBlank() && !attachments || tooLong || inputDisabled)
    Row(
        (modifier ?: Modifier).background(MaterialTheme.colorScheme.surfaceContainer),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onAddAttachment, Modifier.testTag("add_attachment")) { Icon(Icons.Default.Add, null) }
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f).testTag("message_field"),
            enabled = !inputDisabled,
            placeholder = { Text(channelName) },
        )
        IconButton(onPickEmoji, Modifier.testTag("pick_emoji")) { Icon(Icons.Default.Face, null) }
        AnimatedVisibility(visible = canSend, content = sendButtonContent(isEditing, onSendMessage))
    }
}
