/*
 * Switches to AppState.dispatcher to run SendDraftCoroutine and resumes the caller only after it
 * returns.
 */
package app.chat2

import common.AppState
import kotlinx.coroutines.withContext

internal class LaunchSendCoroutine(private val viewModel: ChannelViewModel) {
    suspend fun run(): Unit {
        withContext(AppState.dispatcher) {
            SendDraftCoroutine(viewModel).run()
        }
    }
}
