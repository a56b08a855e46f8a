/*
 * A single-method callback that maps a view's wrapped insets to new ones.
 */
package viewcompat

import android.view.View

fun interface OnApplyInsetsListener {
    fun onApplyInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper
}
