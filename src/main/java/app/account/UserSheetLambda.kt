/*
 * Renders UserSheet for a user id, label and dismiss callback as a composable function that takes
 * a composer and an int.
 */
package app.account

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.sheets.UserSheet

class UserSheetLambda(
    private val userId: String,
    private val label: String?,
    private val dismissSheet: (Any?) -> Unit,
    private val modifiers: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    // Recomposes the user sheet with the given composer.
    override fun invoke(composer: Composer, ignored: Int) {
        // Each kind value leads to the same UserSheet call, and the int passed to invoke is not
        // used.
        when (kind) {
            // Bit 0 is set on the flags before they are passed on, so a modifiers value of 6
            // becomes 7.
            0 -> UserSheet(userId, label, dismissSheet, composer, updateChangedFlags(modifiers or 1))
            else -> UserSheet(userId, label, dismissSheet, composer, updateChangedFlags(modifiers or 1))
        }
    }
}
