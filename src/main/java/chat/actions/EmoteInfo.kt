package chat.actions

// Request to show emote information
data class EmoteInfo(
    val emoteId: String,
) : ChatAction()
