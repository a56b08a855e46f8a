/*
 * Logs a throwable at debug level to Sentry's logcat adapter under the ChannelScreen tag. Kind 0
 * logs a UI callback failure, and any other kind logs a WS frame failure.
 */
package app.chat2

import io.sentry.android.core.SentryLogcatAdapter

class ChannelErrorLogger(
    private val kind: Int,
    private val cause: Throwable,
) {

    fun log() {
        when (kind) {
            0 -> SentryLogcatAdapter.d("ChannelScreen", "Failed to receive UI callback", cause)
            else -> SentryLogcatAdapter.d("ChannelScreen", "Failed to receive WS frame", cause)
        }
    }
}
