// The shrunk android.support.v4.media.session.b_2, a bag of merged helpers; only what the app's files call.
package android.support.v4.media.session

import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    /** Boxes [value] (Integer.valueOf), the one step of the shrinker outline that calls it; the box is not kept. */
    @JvmStatic
    fun e(value: Int) {
        Integer.valueOf(value)
    }

    /** The check-circle icon, built once by its first user and kept here. */
    @JvmField
    var c: ImageVector? = null
}
