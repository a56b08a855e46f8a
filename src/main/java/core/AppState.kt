package core

/** The app store; one object under this name too. */
typealias AppState = state.AppState
