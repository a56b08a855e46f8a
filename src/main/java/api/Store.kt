package api

/** The app store; one object under this name too. */
typealias Store = state.AppState
