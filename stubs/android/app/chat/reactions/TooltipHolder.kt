// Stand-in for AppCompat's tooltip handler (androidx.appcompat, not served), as ReactionsKt's setTooltipText calls it
// before API 26: a view's tooltip shows on a long press (it becomes the current one) until it is dismissed.
package app.chat.reactions

import android.view.View

class TooltipHolder(val view: View, val text: CharSequence?) {
    init {
        view.setOnLongClickListener { pending = this; current = this; true }
        view.isLongClickable = true
    }

    /** Hides this tooltip. */
    fun dismiss() {
        if (current == this) current = null
        if (pending == this) pending = null
    }

    companion object {
        /** The tooltip showing, and the one about to show. */
        var current: TooltipHolder? = null
        var pending: TooltipHolder? = null

        /** Makes [holder] the one about to show (null: none). */
        fun hide(holder: TooltipHolder?) {
            pending = holder
        }
    }
}
