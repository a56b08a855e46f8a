package state

/** A message as the store holds it; [grouped] draws it under the previous message of the same author. */
data class Message(
    val id: String,
    val channelId: String?,
    val authorId: String?,
    val content: String,
    val sticker: String? = null,
    val grouped: Boolean = false,
)
