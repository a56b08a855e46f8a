package model

/** The channel, its kind and the user, under the names the channel sheet, the server list and the settings use. */
typealias Channel = v4.Channel
typealias ChannelKind = v4.ChannelKind
typealias User = v4.User

/** The user a channel row shows, under the name the channel sheet uses. */
typealias ChannelInfo = v4.User

/** A channel's kind, under the name the channel filter's key uses. */
typealias ChannelType = v4.ChannelKind

/** One of the user's log-in sessions, under the name the sessions list revokes it by. */
typealias SelectableItem = v4.Session
