/*
 * Channel suggestion tied to the query text it answers.
 */
package app.chat.composer

import v4.Channel

/** Channel suggestion for a query. */
data class ChannelQuery(val query: String, val channel: Channel) : SuggestionQuery() {
    /**
     * Mixes both fields, matching data-class equality.
     */
    override fun hashCode(): Int = channel.hashCode() * 31 + query.hashCode()

    override fun toString(): String = "Channel(channel=$channel, query=$query)"
}
