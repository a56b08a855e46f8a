package chat.actions

// Request to open the user sheet UI
data class OpenUserSheet(
    val userId: String,
    val serverId: String?,
) : ChatAction()
