/*
 * Validates the custom status text from a field and saves it, then closes the dialog. Checks run
 * in order: text over 128 characters shows an error, and unchanged text just dismisses. Blank text
 * removes any existing status, and other text is sent as a new status. A failed request shows a
 * generic error and leaves the dialog open.
 */
package app.account

import android.content.Context
import androidx.compose.runtime.MutableState
import app.channel.ChannelInfo
import app.channel.customStatus
import app.channel.CustomStatus
import app.chat.field.FieldState
import app.chat.field.current
import app.user.updateCurrentUser
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StatusTextSaveAction(
    private val fieldState: FieldState,
    private val context: Context,
    private val initialStatus: String,
    private val onDismiss: () -> Unit,
    private val selfUser: ChannelInfo,
    private val scope: CoroutineScope,
    private val errorText: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // Clears any earlier error so that a retry starts with no stale message.
        errorText.value = null
        val text = fieldState.current().text

        // The raw, untrimmed length is checked, so 129 characters that end in spaces fail here
        // even though the saved text would be shorter.
        if (text.length > 128) {
            errorText.value = context.getString(R.string.status_too_long, 128)
            return
        }

        if (text == initialStatus) {
            onDismiss()
            return
        }

        if (text.isBlank()) {
            // With no current status text there is nothing to remove, so the dialog just closes.
            if (selfUser.customStatus?.text == null) {
                onDismiss()
                return
            }
            scope.launch {
                try {
                    // A blank text removes the status text field entirely
                    updateCurrentUser(remove = listOf("StatusText"))
                    onDismiss()
                } catch (e: Exception) {
                    SentryLogcatAdapter.d("StatusTextEditDialog", "Failed to remove status text", e)
                    errorText.value = context.getString(R.string.error_generic)
                }
            }
        } else {
            scope.launch {
                try {
                    // Reads the field again when the request runs and trims it, keeping the
                    // existing presence.
                    val customStatus = CustomStatus(
                        text = fieldState.current().text.toString().trim(),
                        presence = selfUser.customStatus?.presence
                    )
                    updateCurrentUser(status = customStatus)
                    onDismiss()
                } catch (e: Exception) {
                    SentryLogcatAdapter.d("StatusTextEditDialog", "Failed to update status text", e)
                    errorText.value = context.getString(R.string.error_generic)
                }
            }
        }
    }
}
