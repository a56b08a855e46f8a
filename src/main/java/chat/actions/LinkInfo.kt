package chat.actions

// Request to handle a URL/link
data class LinkInfo(
    val url: String,
) : ChatAction()
