package app.dispatch

/** A channel's kind, as the composer's placeholder reads it. */
typealias ChannelKind = v4.ChannelKind
