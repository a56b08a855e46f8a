/*
 * Stores the result of a_2.I for a key in AppState.cache unless that key is already present;
 * cancellation returns quietly, and other exceptions are logged, leaving the cache untouched.
 */
package app.chat.composer

import io.sentry.android.core.t_2
import io.sentry.config.a_2
import java.util.concurrent.CancellationException
import state.AppState

suspend fun ReplyFetchCoroutine(key: String, source: String): Unit {
    if (AppState.cache.containsKey(key)) return

    try {
        val message = a_2.I(source, key)

        AppState.cache[key] = message
    } catch (e: CancellationException) {
        return
    } catch (e: Exception) {
        t_2.d("InReplyTo", "Failed to fetch message $key", e)
    }
}
