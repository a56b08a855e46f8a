package app.chat.composer

import v4.ChannelRecord

/** Emoji suggestion for a query. */
data class EmojiQuery(
    val shortcode: String,
    val unicode: String?,
    val custom: ChannelRecord?,
    val query: String,
) : SuggestionQuery() {
    /** What choosing this suggestion writes: a custom emoji's `:id:`, a built-in one's `:shortcode:`. */
    val replacement: String get() = if (custom != null) shortcode else ":$shortcode:"

    /**
     * Prints the label Emoji rather than the class name, with absent fields as null.
     */
    override fun toString(): String =
        "Emoji(shortcode=$shortcode, unicode=$unicode, custom=$custom, query=$query)"
}
