package state

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A message as the store holds it; [grouped] draws it under the previous message of the same author.
 * [nonce] is the id the sender gave its pending copy; [system] is set on a system message (a join, a rename, …);
 * [replies] are the ids of the messages it answers, [reactions] the users who reacted, by emoji; [attachments] the
 * files it carries.
 */
@Serializable
data class Message(
    val id: String,
    @SerialName("channel") val channelId: String?,
    @SerialName("author") val authorId: String?,
    val content: String,
    val sticker: String? = null,
    val grouped: Boolean = false,
    val nonce: String? = null,
    val system: JsonElement? = null,
    val replies: List<String>? = null,
    val reactions: Map<String, List<String>>? = null,
    val attachments: List<MessageFile>? = null,
) {
    /** The channel and author ids under the names the realtime code reads. */
    val channel: String? get() = channelId
    val author: String? get() = authorId

    /** This message with an edit's fields applied: its content, and what else the edit sets. */
    fun mergeWithPartial(partial: Message): Message =
        copy(content = partial.content, sticker = partial.sticker ?: sticker, system = partial.system ?: system)

    companion object {
        /** copy$default as the report form calls it: the message shown on its own, not grouped under the one before. */
        @Suppress("UNUSED_PARAMETER")
        fun copyWith(message: Message, a: Any?, b: Any?, grouped: Boolean, mask: Int) = message.copy(grouped = grouped)
    }
}

/** A file a message carries, as the server keeps it (its bytes at `/attachments/{id}`). */
typealias MessageFile = models.AppSettings
