package app.ui.handlers

/** The value change of a read-only field (a dropdown's): typing changes nothing, the menu picks. [kind] is the call site. */
class ValueChangeCallback(private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
