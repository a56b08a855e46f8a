package app.models

/** A message the next message replies to; [mention] pings its author. */
data class ReplyDraft(val messageId: String, val mention: Boolean)
