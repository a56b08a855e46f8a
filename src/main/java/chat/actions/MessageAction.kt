package chat.actions

// A UI event about one message, handled by the open channel
sealed class MessageAction {
    abstract val messageId: String
}
