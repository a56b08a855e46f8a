// The composer's suggestions as the message field builds them (with these parameter names), and as its list draws them.
package app.chat.suggest

import app.chat.composer.EmojiQuery
import app.chat.composer.UserQuery
import v4.ChannelRecord
import v4.Member
import v4.User

/** A user suggestion: [item] matched [query], as [memberShip] of the channel's server when it is one. */
fun ItemSuggestion(item: User, memberShip: Member?, query: String) = UserQuery(item, memberShip, query)

/** An emoji suggestion: a built-in [emoji] under [shortcode], or a custom one in [channel]. */
fun SuggestionItem(shortcode: String, emoji: String?, channel: ChannelRecord?, query: String) =
    EmojiQuery(shortcode, emoji, channel, query)

/** The suggestion at [index] of the composer's list, as a row of the list draws it. */
class GroupSuggestion(@JvmField val index: Int, val suggestion: app.chat.composer.SuggestionQuery)
