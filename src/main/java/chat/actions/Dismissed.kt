package chat.actions

// Request to hide the open sheet
data object Dismissed : ChatAction()
