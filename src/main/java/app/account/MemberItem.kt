/*
 * Wraps a Member so it can sit in a ListItem list.
 */
package app.account

import v4.Member

data class MemberItem(val member: Member) : ListItem()
