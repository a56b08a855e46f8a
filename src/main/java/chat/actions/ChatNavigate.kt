package chat.actions

import app.home.NoCurrentChannelDestination

// Request to navigate to a destination
data class ChatNavigate(
    val destination: NoCurrentChannelDestination,
) : ChatAction()
