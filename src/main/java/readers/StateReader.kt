package readers

import androidx.compose.runtime.State

/** A snapshot read that a snapshot flow follows, by kind: 1 is the value of a [State] (a derived state's). */
class StateReader(val state: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (state as State<*>).value
}
