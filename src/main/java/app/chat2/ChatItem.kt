package app.chat2

/** An entry of a channel's message list. */
sealed class ChatItem
