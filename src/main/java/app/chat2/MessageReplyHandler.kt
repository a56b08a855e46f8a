/*
 * Applies edit and reply actions to the channel view model by searching its items for a
 * RegularMessage with the action's id. Editing records the id, loads the text into the composer,
 * and clears attachments and replies. Replying appends a draft flagged by the mentionOnReply
 * setting. Other action types are ignored.
 */
package app.chat2

import app.models.ReplyDraft
import chat.actions.EditMessage
import chat.actions.MessageAction
import chat.actions.ReplyToMessage
import java.util.Objects

class MessageReplyHandler(
    private val viewModel: ChannelViewModel
) {

    suspend fun handle(action: MessageAction) {
        Objects.toString(action)

        when (action) {
            is EditMessage -> {
                val messageId = action.messageId
                // The editing id is set before the lookup, so it stays set even when no message
                // matches and the method returns.
                viewModel.editingMessageId.value = messageId

                val message =
                    viewModel.items.firstNotNullOfOrNull {
                        if (it is RegularMessage && it.message.id == messageId) it else null
                    } ?: return

                // Null content loads as an empty string.
                viewModel.setEditContent(message.message.content ?: "")
                viewModel.pendingAttachments.clear()

                viewModel.replies.clear()
            }

            is ReplyToMessage -> {
                val message =
                    viewModel.items.firstNotNullOfOrNull {
                        if (it is RegularMessage && it.message.id == action.messageId) it else null
                    } ?: return

                // A missing setting counts as false.
                val mentionOnReplyEnabled =
                    viewModel.settings.getBoolean("mentionOnReply") ?: false

                // A message with a null id adds no draft.
                viewModel.replies += ReplyDraft(
                    message.message.id ?: return,
                    mentionOnReplyEnabled
                )
            }
        }
    }
}
