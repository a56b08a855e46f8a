package app.channels

/** A user, as the new group's member toggle reads it. */
typealias ChannelInfo = v4.User
