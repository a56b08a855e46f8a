package app.chat.composer

/** A state of vertically animated content, compared by its height when it changes (SwitchLambda kind 9). */
data class SizeState(val height: Int)
