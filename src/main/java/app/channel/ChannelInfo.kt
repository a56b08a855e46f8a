package app.channel

/** The user (status, online), under the name the settings screens use. */
typealias ChannelInfo = v4.User
