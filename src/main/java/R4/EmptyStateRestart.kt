// The shrunk R4.c_2: EmptyStateView's restart block.
package R4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.ComposeSupport.updateChangedFlags

/**
 * Restart block for EmptyStateView: when the runtime restarts the scope, invoke re-runs it with
 * the saved modifier, setting bit 0 of the saved changed flags before updateChangedFlags.
 */
class c_2(private val modifier: Modifier, private val changed: Int, private val index: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        app.user.EmptyStateView(modifier, composer, updateChangedFlags(changed or 1))
}
