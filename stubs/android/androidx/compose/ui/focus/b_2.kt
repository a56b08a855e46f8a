// Stand-in for Android Compose's focus owner as the merged dispatchers call it (app/compose/ActionDispatcher.kt's
// last kind, MultiDispatchFunction.kt kind 3): its root focus node, what clears the owner's focus, and moving focus.
package androidx.compose.ui.focus

internal class b_2(val f: FocusTargetNode, val c: () -> Unit, private val manager: FocusManager) {
    /** Moves focus: 1 to the next node, 2 to the previous one. */
    fun e(direction: Int): Boolean = manager.moveFocus(if (direction == 1) FocusDirection.Next else FocusDirection.Previous)
}
