package app.chat.callbacks

/** Runs [target], a no-argument action handed on by the screen (kind 20: the age gate's way back). */
class DispatchAction(val target: Any?, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        (target as Function0<*>).invoke()
    }
}
