/*
 * Sends a report for the message id held in the text state.
 */
package app.chat2

import chat.actions.ReportMessage
import chat.actions.UiEvents
import androidx.compose.runtime.MutableState

internal class SendTitleCoroutine(private val textState: MutableState<Any?>) {
    suspend fun run(): Unit {
        // Throws if the state holds null or a non-String, before any report is sent.
        val message = ReportMessage(messageId = textState.value as String)
        UiEvents.apiService.sendReport(message)
    }
}
