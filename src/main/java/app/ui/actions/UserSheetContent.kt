/*
 * Wraps a UserSheet call for one user in a reusable composable function object. Invoking it
 * renders the sheet with the stored dismissSheet callback.
 */
package app.ui.actions

import androidx.compose.runtime.Composable
import v4.ChannelInfo

class UserSheetContent(
    private val user: ChannelInfo,
    private val dismissSheet: suspend () -> Unit,
    private val changedFlags: Int,
    private val index: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Index 0 and every other value render UserSheet with identical arguments.
        when (index) {
            0 -> UserSheet(user, dismissSheet)
            else -> UserSheet(user, dismissSheet)
        }
    }
}
