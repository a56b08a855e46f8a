package app.session

/** The signed-in session's store: its user and the users it knows. */
typealias Session = state.AppState
