package fontcompat

import fonts.FontCallback

/** Tells [callback] that the font request failed with [reason]. */
class FailureRunnable(private val reason: Int, @JvmField val kind: Int, private val callback: FontCallback) : Runnable {
    override fun run() {
        callback.onFontRetrievalFailed(reason)
    }
}
