/*
 * Stores every composer argument at construction and forwards them unchanged to MessageComposer on
 * each invocation. The fields are immutable, so new values need a new instance.
 */
package app.chat.composer

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.composer.MessageComposer
import v4.ChannelKind

class MessageFieldRecomposer(
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val onAddAttachment: () -> Unit,
    private val onCommitAttachment: (Uri) -> Unit,
    private val onPickEmoji: () -> Unit,
    private val onSendMessage: () -> Unit,
    private val channelType: ChannelKind,
    private val channelName: String,
    private val textStyle: Modifier,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val singleLine: Boolean,
    private val multiline: Boolean,
    private val placeholder: String?,
    private val label: String?,
    private val allowAttachments: Boolean,
    private val onCancel: (() -> Unit)?,
    private val onReply: ((String) -> Unit)?,
    private val onEdit: ((String) -> Unit)?,
) {

    @Composable
    operator fun invoke() {
        // Arguments are positional. Reordering the constructor without matching this call would
        // silently swap same-typed values: enabled, readOnly, singleLine, multiline and
        // allowAttachments are all Boolean, placeholder and label are both String?, and onReply
        // and onEdit share one function type.
        MessageComposer(
            value,
            onValueChange,
            onAddAttachment,
            onCommitAttachment,
            onPickEmoji,
            onSendMessage,
            channelType,
            channelName,
            textStyle,
            enabled,
            readOnly,
            singleLine,
            multiline,
            placeholder,
            label,
            allowAttachments,
            onCancel,
            onReply,
            onEdit,
        )
    }
}
