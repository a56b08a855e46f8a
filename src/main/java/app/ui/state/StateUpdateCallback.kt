package app.ui.state

import androidx.compose.runtime.MutableState

/** Writes what it is given into [state] (kind 8: a menu's expanded flag, 9: a field's text). */
class StateUpdateCallback(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
