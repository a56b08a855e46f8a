// Stand-in for Compose's focus direction, focus-request results and the Android view focus interop
// (app/compose/MultiDispatchFunction.kt kinds 2, 11 and 12); these are internal to Android Compose.
package app.focus

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.focus.FocusRequester

/** FocusDirection's value: 1 next, 2 previous, 3 left, 4 right, 5 up, 6 down, 7 enter, 8 exit. */
@JvmInline
value class Direction(val value: Int) {
    companion object {
        fun same(a: Int, b: Int): Boolean = a == b
    }
}

/** What a focus move answers: go on (Default) or stop (Cancel). */
class FocusRequest private constructor(val requester: FocusRequester) {
    companion object {
        val DEFAULT = FocusRequest(FocusRequester.Default)
        val CANCEL = FocusRequest(FocusRequester.Cancel)
    }
}

object FocusInterop {
    /** The View.FOCUS_* constant of a focus direction, or null for enter and exit. */
    fun toAndroidDirection(direction: Int): Int? = when (direction) {
        1 -> View.FOCUS_FORWARD
        2 -> View.FOCUS_BACKWARD
        3 -> View.FOCUS_LEFT
        4 -> View.FOCUS_RIGHT
        5 -> View.FOCUS_UP
        6 -> View.FOCUS_DOWN
        else -> null
    }

    /** Asks [view] to take focus, moving in [direction] from [rect]. */
    fun requestViewFocus(view: View, direction: Int?, rect: Rect?): Boolean =
        if (direction == null) view.requestFocus() else view.requestFocus(direction, rect)
}
