package viewcompat

import android.view.WindowInsets

/** The window insets handed to a view. */
class WindowInsetsWrapper(@JvmField val impl: WindowInsets) {
    fun systemWindowInsetBottom(): Int = impl.systemWindowInsetBottom
}
