package mentions

import app.continuation.EmojiRepository
import app.continuation.emojiRepository

/** What a sent message's text is searched for: `@name#1234` mentions, `#channel` links and `:shortcode:` emoji. */
object MentionPatterns {
    val userMention = Regex("@([^\\s#@]+)#(\\d{4})")
    val channelMention = Regex("#([^\\s#<>]+)")
    val emojiShortcode = Regex(":([A-Za-z0-9_+\\-]+):")
    val emojiRepository: EmojiRepository get() = app.continuation.emojiRepository
}

/** A regex match to its text ([kind] 0). */
class MatchText(@Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> String {
    override fun invoke(value: Any?): String = (value as MatchResult).value
}
