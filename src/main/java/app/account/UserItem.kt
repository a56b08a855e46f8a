/*
 * Wraps a ChannelInfo user so it can sit in a ListItem list.
 */
package app.account

import v4.ChannelInfo

data class UserItem(val user: ChannelInfo) : ListItem()
