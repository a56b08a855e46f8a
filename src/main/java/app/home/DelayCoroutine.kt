/*
 * Suspends the caller until AppState.awaitReady returns, then finishes with no other work.
 */
package app.home

import app.core.AppState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.DelayCoroutine() {
    AppState.awaitReady()
}
