package app.channel

/** The user (status, online), under the name the settings screens use. */
typealias ChannelInfo = v4.User

/** A channel, as the share screen's list reads it. */
typealias Channel = v4.Channel

/** A channel's kind, as the share screen's composer reads it. */
typealias ChannelType = v4.ChannelKind
