package v4

/** A user as the friends list reads it (its relationship as category, its id as channelId, online). */
typealias ItemRecord = User
