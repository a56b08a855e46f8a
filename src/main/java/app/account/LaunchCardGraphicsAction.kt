/*
 * Starts card graphics work on the given coroutine scope without waiting for it. Mode 0 calls
 * CardGraphicsLoader.load, and any other mode calls CardGraphicsLoader.share. Both get the same
 * context, account and clipboard.
 */
package app.account

import android.content.Context
import androidx.compose.ui.platform.ClipboardManager
import app.labs.CardGraphicsLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchCardGraphicsAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val cardGraphics: Account,
    private val clipboardManager: ClipboardManager,
    private val mode: Int,
) : () -> Unit {
    /**
     * Returns as soon as the coroutine is launched, and the scope decides how failures and
     * cancellation are handled.
     */
    override fun invoke() {
        when (mode) {
            0 -> scope.launch {
                CardGraphicsLoader.load(
                    context = context,
                    cardGraphics = cardGraphics,
                    clipboardManager = clipboardManager,
                )
            }
            else -> scope.launch {
                CardGraphicsLoader.share(
                    context = context,
                    cardGraphics = cardGraphics,
                    clipboardManager = clipboardManager,
                )
            }
        }
    }
}
