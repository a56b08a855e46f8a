// Stand-in for Android Compose's host view (androidx.compose.ui.platform.AndroidComposeView), which Compose desktop
// lacks, with the members that app/compose/ActionDispatcher.kt and MultiDispatchFunction.kt call.
package androidx.compose.ui.platform

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect

abstract class AndroidComposeView(context: Context) : ViewGroup(context) {
    /** The focused node's bounds in this view, or null while nothing in it is focused. */
    abstract fun w(): Rect?

    /** Work waiting for the end of the current input event. */
    val H0 = mutableListOf<() -> Any?>()
}
