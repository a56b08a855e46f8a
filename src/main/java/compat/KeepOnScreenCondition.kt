package compat

/** Tells the splash screen whether it stays on screen; asked before each frame of the content. */
fun interface KeepOnScreenCondition {
    fun shouldKeepOnScreen(): Boolean
}
