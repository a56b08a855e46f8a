package recycler

import android.view.View
import android.view.ViewGroup

/** The bounds of a list's parent and children along one axis ([mode]: 0 horizontal, 1 vertical). */
interface BoundsCallback {
    val mode: Int
    val layoutManager: ViewGroup

    fun parentStart(): Int
    fun parentEnd(): Int
    fun childStart(view: View): Int
    fun childEnd(view: View): Int
}
