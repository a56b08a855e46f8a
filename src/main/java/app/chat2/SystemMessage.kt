/*
 * Holds a Message that the chat list shows as a system item.
 */
package app.chat2

import com.example.messages.Message

data class SystemMessage(
    val message: Message
) : ChatItem()
