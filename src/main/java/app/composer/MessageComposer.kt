/*
 * Draws the message composer from a call whose callbacks all arrive typed as Any. It casts each
 * callback back to its function type and passes them on, in order, with the other arguments. The
 * outer changed and default bits are not passed on, so every argument given is used as it stands.
 */
package app.composer

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import v4.ChannelKind

/** app.ui.composer.MessageComposer in compiled form (its 19 arguments, then the composer, changed bits and defaults). */
@Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
fun MessageComposer(
    value: String, onValueChange: Any, onAddAttachment: Any, onCommitAttachment: Any, onPickEmoji: Any, onSendMessage: Any,
    channelType: ChannelKind, channelName: String, modifier: Modifier?, attachments: Boolean, canUpload: Boolean, tooLong: Boolean,
    inputDisabled: Boolean, topic: String?, id: String?, isEditing: Boolean, onAction: Any?, onFocusChanged: Any?, onEditorAction: Any?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    // The typed call is wrapped in a composable lambda and run with the caller's composer and a
    // changed value of zero. A callback of another arity fails its cast when the lambda runs.
    val content: @Composable () -> Unit = {
        app.ui.composer.MessageComposer(
            value, onValueChange as (String) -> Unit, onAddAttachment as () -> Unit, onCommitAttachment as (Uri) -> Unit,
            onPickEmoji as () -> Unit, onSendMessage as () -> Any?, channelType, channelName, modifier, attachments, canUpload,
            tooLong, inputDisabled, topic, id, isEditing, onAction as (() -> Any?)?, onFocusChanged as Function<Unit>?,
            onEditorAction as Function<Unit>?,
        )
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
