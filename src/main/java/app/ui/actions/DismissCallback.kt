package app.ui.actions

import androidx.compose.runtime.MutableState

/** Closes what [state] keeps open (a menu's expanded flag); [kind] is the call site. */
class DismissCallback(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
