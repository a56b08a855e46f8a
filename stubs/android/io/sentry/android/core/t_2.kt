// Stands in for the Android crash-report client's logcat adapter (io.sentry.android.core, not
// served): its static log calls, written straight to android.util.Log.
package io.sentry.android.core

import android.util.Log

object t_2 {
    @JvmStatic
    fun c(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun d(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }

    @JvmStatic
    fun u(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun w(tag: String, message: String, throwable: Throwable?) {
        Log.w(tag, message, throwable)
    }
}
