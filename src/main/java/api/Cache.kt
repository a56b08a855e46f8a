package api

/** The app store, under the name the user loaders use (Cache.users). */
typealias Cache = state.AppState
