package chat.actions

// Request to perform top-level navigation
data class TopNavigate(
    val route: String,
) : ChatAction()
