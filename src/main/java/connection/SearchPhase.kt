package connection

/** The state of the realtime connection, as the connection status bar shows it. */
enum class SearchPhase { Disconnected, Reconnecting, Connected }
