package app.model

/** The channel and its kind, under the names the drawer and the list pickers use. */
typealias Channel = v4.Channel
typealias ChannelKind = v4.ChannelKind
