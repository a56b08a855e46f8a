package app.channel

/** The user (status, online), under the name the settings screens use. */
typealias ChannelInfo = v4.User

/** A channel, as the share screen's list reads it. */
typealias Channel = v4.Channel

/** A channel's kind, as the share screen's composer reads it. */
typealias ChannelType = v4.ChannelKind

/** A user's status (text and presence), as the status save action names it. */
typealias CustomStatus = v4.CustomStatus

/** The user's status, as the status save action reads it. */
val v4.User.customStatus: v4.CustomStatus? get() = status
