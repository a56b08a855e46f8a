package app.data

/** The repository that the app shell's logging initialiser wraps (kind 23). */
class ChannelRepository(val kind: Int)

/** A key whose hash the shell's hash helpers combine. */
typealias HashKey = Any
