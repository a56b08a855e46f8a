package chat.actions

// Request to show reaction information for a message
data class MessageReactionInfo(
    val messageId: String,
    val emoji: String,
) : ChatAction()
