// The jobs that the message sheet's reply and edit buttons launch (LaunchMessageAction kinds 0 and 1).
package app.account

import app.ui.screens.editMessage
import app.ui.screens.replyToMessage
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Asks the open channel to reply to [messageId], then closes the sheet. */
@Suppress("UNUSED_PARAMETER")
class SearchJob(private val messageId: String, private val onHideSheet: (String) -> Unit, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        replyToMessage(messageId)
        onHideSheet(messageId)
    }
}

/** Asks the open channel to edit [messageId], then closes the sheet. */
@Suppress("UNUSED_PARAMETER")
class PersistColorCoroutine(private val messageId: String, private val onHideSheet: (String) -> Unit, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        editMessage(messageId)
        onHideSheet(messageId)
    }
}
