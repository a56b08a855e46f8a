package app.profile

/** The colour picker's "use the default colour" and dismiss callbacks. */
typealias DefaultColorListener = () -> Unit
