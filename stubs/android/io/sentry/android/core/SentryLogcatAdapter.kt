// Stands in for the Android crash-report client's SentryLogcatAdapter (io.sentry.android.core, not served):
// the log calls that the code makes, written straight to android.util.Log.
package io.sentry.android.core

import android.util.Log

object SentryLogcatAdapter {
    @JvmStatic
    fun d(tag: String, message: String, throwable: Throwable?) {
        Log.d(tag, message, throwable)
    }

    @JvmStatic
    fun e(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }

    @JvmStatic
    fun w(tag: String, message: String) {
        Log.w(tag, message)
    }
}
