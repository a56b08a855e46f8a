package callbacks

import android.graphics.Typeface
import fonts.FontCallback

/** Hands [value] to [target] on the thread that runs it (kind 3: a loaded typeface to a font callback). */
class DispatchRunnable(@JvmField val kind: Int, private val target: Any?, private val value: Any?) : Runnable {
    override fun run() {
        (target as FontCallback).onFontRetrieved(value as Typeface)
    }
}
