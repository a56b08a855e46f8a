/*
 * Wraps the user's id in an AnnotatedString and puts it on the given clipboard, replacing its
 * current text.
 */
package app.ui.actions

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import v4.ChannelInfo

suspend fun SubmitRequestAction(store: ClipboardManager, user: ChannelInfo) {
    val clipData = AnnotatedString(user.userId)
    store.setText(clipData)
}
