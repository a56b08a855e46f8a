package chat.actions

// An app-wide UI event, handled by the home screen
sealed class ChatAction
