package model

/** A channel's unsent text: [id] is the channel's id, [content] what is written. */
data class Draft(val id: String?, val content: String)
