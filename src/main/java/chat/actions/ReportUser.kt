package chat.actions

// Request to report a user
data class ReportUser(
    val userId: String,
) : ChatAction()
