/*
 * Tells whether a view lays out right to left, from its layout direction.
 */
package insets

import android.view.View

object ViewUtils {
    @JvmStatic
    fun isLayoutRtl(view: View): Boolean = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
