package app.compose

/**
 * The kind-switching function reference, as the small actions call it: a function of no arguments.
 * (Its class, app/compose/ActionDispatcher.kt, is not in the build yet; it implements this type.)
 */
typealias ActionDispatcher = () -> Any?
