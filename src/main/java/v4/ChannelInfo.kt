package v4

/** The user, under the name the realtime frames, the store and the user actions use. */
typealias ChannelInfo = User
