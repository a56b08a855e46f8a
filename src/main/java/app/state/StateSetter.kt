package app.state

import androidx.compose.runtime.MutableState

/** Kinds 17 and 18: sets the state to the value given (the emoji picker's expanded flag). */
class StateSetter(private val state: MutableState<Boolean>, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
