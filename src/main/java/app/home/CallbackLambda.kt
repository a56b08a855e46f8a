package app.home

import androidx.compose.runtime.MutableState

/** A click chosen by [kind]. Kind 22 (the open channel's title) sets [callback] to true: the channel's sheet shows. */
class CallbackLambda(val callback: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        callback.value = true
    }
}
