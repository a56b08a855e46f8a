package v4

/** A server (with its roles), under the name the member list reads it. */
typealias ChannelEntry = model.ChannelEntry
