// Stand-in for Android Compose's focus bridge between a composition and an embedded Android view
// (app/compose/MultiDispatchFunction.kt kinds 11 and 12).
package app.interop

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier

/** The focus node of an embedded [view]; [focusedChild] is the child of it that holds focus. */
class FocusBridgeNode(val view: View) : Modifier.Node() {
    val focusedChild: View? get() = (view as? ViewGroup)?.focusedChild
}

object ViewFocus {
    fun hostView(node: FocusBridgeNode): View = node.view

    /** [view]'s bounds in [hostView]'s coordinates. */
    fun focusRect(focusOwner: Any?, hostView: View, view: View): Rect {
        val rect = Rect()
        view.getDrawingRect(rect)
        (hostView as? ViewGroup)?.offsetDescendantRectToMyCoords(view, rect)
        return rect
    }

    /** Whether [child] is [parent] or inside it. */
    fun isDescendant(parent: View, child: View): Boolean {
        var current: Any? = child
        while (current is View) {
            if (current === parent) return true
            current = current.parent
        }
        return false
    }
}
