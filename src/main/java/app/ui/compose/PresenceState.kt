package app.ui.compose

/** A user's presence, as a status carries it. */
enum class PresenceState { Online, Idle, Busy, Invisible }
