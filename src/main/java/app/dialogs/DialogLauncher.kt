/*
 * Picks which dialog or panel composable to show from an integer kind, passing each one the same
 * string and callback.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import channels.ChannelDialog
import messages.MessageDialog
import panels.ChannelPanel
import panels.UserDialog
import servers.ServerDialog
import web.DetailsDialog
import web.showWebDialog

class DialogLauncher(
    private val callback: () -> Unit,
    private val stringArg: String,
    private val kind: Int,
) {
    /**
     * Takes the same values in a different order and forwards them to the primary constructor.
     */
    constructor(stringArg: String, callback: () -> Unit, kind: Int) : this(callback, stringArg, kind)

    @Composable
    operator fun invoke() {
        // Kinds 1-2, 3-4, 5-6 and 7-8 each share a composable; any kind outside 0 to 9, negatives
        // included, falls through to showWebDialog.
        when (kind) {
            0 -> ChannelPanel(stringArg, callback)
            1 -> ChannelDialog(stringArg, callback)
            2 -> ChannelDialog(stringArg, callback)
            3 -> MessageDialog(stringArg, callback)
            4 -> MessageDialog(stringArg, callback)
            5 -> ServerDialog(stringArg, callback)
            6 -> ServerDialog(stringArg, callback)
            7 -> UserDialog(stringArg, callback)
            8 -> UserDialog(stringArg, callback)
            9 -> DetailsDialog(stringArg, callback)
            else -> showWebDialog(stringArg, callback)
        }
    }
}
