package app.chat.options

/** Options that a chat view starts with, as the app shell's initialiser builds them (kind 12). */
class ChatOptions(val enabled: Boolean, val value: Any?, val scale: Float)
