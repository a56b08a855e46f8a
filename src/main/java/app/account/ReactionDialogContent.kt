/*
 * Composable that shows the emoji detail dialog for one reaction on a message, passing every
 * argument straight through.
 */
package app.account

import androidx.compose.runtime.Composable
import app.chat.reactions.EmojiDetailDialog

@Composable
fun ReactionDialogContent(
    messageId: String,
    emoji: String,
    onDismiss: () -> Unit,
) {
    EmojiDetailDialog(
        messageId = messageId,
        emoji = emoji,
        onDismiss = onDismiss
    )
}
