package app.dispatch

/** A channel as the server describes it. */
data class Channel(
    val id: String? = null,
    /** The newest message in the channel, if it has any. */
    val lastMessageId: String? = null
)
