// The shrunk M4.c_2: ShowDismissDialog's restart block.
package M4

import androidx.compose.runtime.Composer
import runtime.ComposeSupport.updateChangedFlags

/**
 * Restart block: calls ShowDismissDialog again with its captured onDismiss, and with the captured
 * flags with their lowest bit set.
 */
class c_2(private val changed: Int, private val index: Int, private val onDismiss: Any) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        app.user.ShowDismissDialog(onDismiss as kotlin.jvm.functions.Function0<Unit>, composer, updateChangedFlags(changed or 1))
}
