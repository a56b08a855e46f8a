package app.chat.composer

/** The kinds of system message, by the `type` of a message's system data; anything else shows as text. */
enum class SystemEventType(val key: String) {
    Text("text"),
    UserJoined("user_joined"),
    UserLeft("user_left"),
    ChannelRenamed("channel_renamed"),
    MessagePinned("message_pinned");

    companion object {
        fun of(key: String?): SystemEventType = entries.find { it.key == key } ?: Text
    }
}
