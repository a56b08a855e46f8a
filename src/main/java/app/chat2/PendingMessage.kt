package app.chat2

/** The list item of a message still being sent, under the name the realtime code uses. */
typealias PendingMessage = ProspectiveMessage
