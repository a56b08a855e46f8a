/*
 * Composable content lambda that renders ComposeScreens.messageActionsSheet for the captured
 * message id and callbacks.
 */
package app.account

import androidx.compose.runtime.Composer
import app.friends.ScopedActionLambda
import app.ui.screens.ComposeScreens
import androidx.compose.runtime.updateChangedFlags

class MessageSheetContent(private val messageId: String, private val onHideSheet: Function1<String, Unit>, private val onReportMessage: ScopedActionLambda, private val flags: Int, private val kind: Int) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Both branches make the same call, so kind does not change what is rendered. OR-ing 1
            // into flags sets the force bit, so the sheet recomposes instead of skipping. The
            // incoming changed argument is not used; updateChangedFlags processes the captured
            // flags instead.
            0 -> ComposeScreens.messageActionsSheet(messageId = messageId, onHideSheet = onHideSheet, onReportMessage = onReportMessage, composer = composer, changed = updateChangedFlags(flags or 1))
            else -> ComposeScreens.messageActionsSheet(messageId = messageId, onHideSheet = onHideSheet, onReportMessage = onReportMessage, composer = composer, changed = updateChangedFlags(flags or 1))
        }
    }
}
