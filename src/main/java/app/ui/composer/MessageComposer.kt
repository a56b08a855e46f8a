package app.ui.composer

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import v4.ChannelKind

/**
 * The message composer under the name app/chat/composer/MessageFieldRecomposer.kt and app/chat2/AnimatedContentBody.kt
 * call it (19 arguments, named as AnimatedContentBody passes them): [MessageInput], whose 15th argument is the
 * channel's id (its field suggests that channel's members) and whose 14th is the hint shown while input is disabled.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MessageComposer(
    value: String,
    onValueChange: (String) -> Unit,
    onAddAttachment: () -> Unit,
    onCommitAttachment: (Uri) -> Unit,
    onPickEmoji: () -> Unit,
    onSendMessage: () -> Any?,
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
) = MessageInput(
    value, onValueChange, onAddAttachment, onCommitAttachment, onPickEmoji, { onSendMessage() }, channelType, channelName,
    modifier ?: Modifier, attachments, canUpload, tooLong, inputDisabled, topic, id, isEditing, { onAction?.invoke() },
    onFocusChanged as ((Boolean) -> Unit)? ?: {}, onEditorAction as ((Int) -> Unit)? ?: {},
)
