package app.home

/** Asks for the realtime connection to be made again. */
typealias RefreshAction = () -> Unit
