/*
 * Runs SendPayloadCoroutine on AppState.dispatcher and suspends the caller until that send attempt
 * returns.
 */
package app.chat2

import common.AppState
import kotlinx.coroutines.withContext

internal class LaunchPayloadCoroutine(private val viewModel: ChannelViewModel) {
    suspend fun run(): Unit {
        withContext(AppState.dispatcher) {
            SendPayloadCoroutine(viewModel).run()
        }
    }
}
