package app.selectors

import androidx.compose.material3.DrawerState

/** A state read that a snapshot flow follows, by kind: 16 is whether the drawer [owner] is open. */
class StateSelector(val owner: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (owner as DrawerState).isOpen
}
