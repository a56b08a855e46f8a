package chat.actions

// Request to switch to another channel
data class SwitchChannel(
    val channelId: String,
) : ChatAction()
