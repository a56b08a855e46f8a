package chat.actions

// Edit an existing message
data class EditMessage(
    override val messageId: String,
) : MessageAction()
