/*
 * Only suspends on AppState.awaitReady and returns once that call returns.
 */
package app.home

import app.core.AppState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.ServerWarmupCoroutine() {
    AppState.awaitReady()
}
