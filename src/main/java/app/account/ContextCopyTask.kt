/*
 * Keeps a context, an account and a clipboard manager, and hands all three to
 * CardGraphicsLoader.copy when invoked.
 */
package app.account

import android.content.Context
import app.labs.CardGraphicsLoader
import app.model.Account
import app.ui.glue.ClipboardManager

class ContextCopyTask(
    val context: Context,
    val source: Account,
    val target: ClipboardManager
) {
    suspend operator fun invoke() {
        CardGraphicsLoader.copy(context, source, target)
    }
}
