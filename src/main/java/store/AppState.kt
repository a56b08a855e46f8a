package store

/** The app store; one object under this name too. */
typealias AppState = state.AppState

/** The same store, as the message renderers read it. */
typealias ChatStore = state.AppState
