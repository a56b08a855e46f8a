package app.ui.screens

import androidx.compose.runtime.Composer
import app.account.MessageSheetContent
import app.friends.ScopedActionLambda
import kotlinx.io.Buffer
import runtime.ComposeSupport.compose

/** The hook a non-UTF-8 decode calls on its input first, and the message's actions sheet in compiled form. */
object ComposeScreens {
    /** A kotlinx-io Buffer already holds all its bytes in memory, so there is nothing to fetch before the decode. */
    @Suppress("UNUSED_PARAMETER")
    fun input(input: Buffer) = Unit

    /** The sheet of [messageId], restarted by MessageSheetContent; closing it hands the id to [onHideSheet]. */
    fun messageActionsSheet(
        messageId: String, onHideSheet: (String) -> Unit, onReportMessage: ScopedActionLambda, composer: Composer, changed: Int,
    ) {
        val c = composer.startRestartGroup(-1084325761)
        compose(c) { messageActionsSheet(messageId, { onHideSheet(messageId) }) { onReportMessage() } }
        c.endRestartGroup()?.updateScope(MessageSheetContent(messageId, onHideSheet, onReportMessage, changed, 0))
    }
}
