/*
 * Copies a user id to the clipboard when invoked as a no-argument function. On Android versions
 * before 12 it also shows a short copied toast. Both mode branches do this same work.
 */
package app.account

import android.content.Context
import android.os.Build
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.chat.composer.showToast
import chat.revolt.R

internal class CopyUserIdAction(
    private val clipboardManager: ClipboardManager,
    private val userId: String,
    private val context: Context,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // The id is wrapped as a plain AnnotatedString with no styling, so only the raw
                // text is copied.
                clipboardManager.setText(AnnotatedString(userId))
                // Android 12 and later show their own clipboard confirmation
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    showToast(context, R.string.copied_to_clipboard)
                }
            }
            else -> {
                clipboardManager.setText(AnnotatedString(userId))
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    showToast(context, R.string.copied_to_clipboard)
                }
            }
        }
    }
}
