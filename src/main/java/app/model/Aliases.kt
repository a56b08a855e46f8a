package app.model

/** The channel and its kind, under the names the drawer and the list pickers use. */
typealias Channel = v4.Channel
typealias ChannelKind = v4.ChannelKind

/** A message, as the message sheet's delete reads it. */
typealias Message = state.Message

/** A server whose custom emoji head a section of the emoji picker: its id and name. */
typealias Server = v4.UserEmoji
