package app.chat.composer

/** Called with the id of the server emoji whose details to show. */
typealias EmoteInfoCallback = (String) -> Unit

/** Called with the value picked (a colour, the settings, a presence). */
typealias ColorSelectedListener = (Any?) -> Any?
