package chat.actions

// Reply to a message
data class ReplyToMessage(
    override val messageId: String,
) : MessageAction()
