package callbacks

/** Handles a long press on rendered text, given the character offset under the pointer. */
typealias TapHandler = (Int) -> Unit
