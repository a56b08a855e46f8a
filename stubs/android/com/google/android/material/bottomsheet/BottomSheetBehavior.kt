// Stands in for the Material Components library's BottomSheetBehavior (not served): only the
// insets settings that the sheet's insets listener reads and writes.
package com.google.android.material.bottomsheet

import android.view.View

class BottomSheetBehavior<V : View> {
    @JvmField var insetTop: Int = 0
    @JvmField var insetBottom: Int = 0
    @JvmField var gestureInsetBottom: Int = 0
    @JvmField var paddingBottomSystemWindowInsets: Boolean = false
    @JvmField var paddingLeftSystemWindowInsets: Boolean = false
    @JvmField var paddingRightSystemWindowInsets: Boolean = false
    @JvmField var marginLeftSystemWindowInsets: Boolean = false
    @JvmField var marginRightSystemWindowInsets: Boolean = false
    @JvmField var marginTopSystemWindowInsets: Boolean = false

    /** Recomputes the peek height after the insets changed; the stand-in keeps no peek height. */
    fun S() {}
}
