package app.api

/** The app store; one object under this name too. */
typealias ApiState = state.AppState
