package chat.actions

// Request to report a message
data class ReportMessage(
    val messageId: String,
) : ChatAction()
