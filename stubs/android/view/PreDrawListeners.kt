// Stand-in for AndroidX core's OneShotPreDrawListener (androidx.core.view, not served), under the name the fragment
// animation calls: runs the action once, before the view's next draw.
package view

import android.view.View
import android.view.ViewTreeObserver

object PreDrawListeners {
    @JvmStatic
    fun addOneShot(view: View, action: Runnable) {
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                action.run()
                return true
            }
        })
    }
}
