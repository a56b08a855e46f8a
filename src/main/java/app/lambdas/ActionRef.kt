package app.lambdas

/** A callback the settings page runs before it navigates away. */
typealias ActionRef = () -> Unit
