/*
 * A ChatItem variant that wraps a Message not yet confirmed.
 */
package app.chat2

import v4.Message

data class ProspectiveMessage(
    @JvmField val message: Message,
) : ChatItem()
