/*
 * Carries user info, an optional member and the query text, and toString prints all three.
 */
package app.chat.composer

import v4.ChannelInfo
import v4.Member

/** User suggestion for a query. */
data class UserQuery(
    val user: ChannelInfo,
    val member: Member?,
    val query: String,
) : SuggestionQuery() {
    override fun toString(): String = "User(user=$user, member=$member, query=$query)"
}
