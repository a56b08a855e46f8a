package predraw

import android.view.View
import android.view.ViewTreeObserver
import compat.KeepOnScreenCondition
import io.sentry.internal.debugmeta.c_2

/**
 * Holds back the drawing of [contentView] while the splash screen's keep-on-screen condition
 * (held in the splash screen's secondary) says to keep; once it says no more, removes itself.
 */
class ContentPreDrawListener(
    private val splashScreen: c_2,
    private val contentView: View,
    @JvmField val kind: Int,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if ((splashScreen.secondary as KeepOnScreenCondition).shouldKeepOnScreen()) {
            return false
        }
        contentView.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
