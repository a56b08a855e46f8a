// The shrunk Z3.h_2: a dialog's dismiss button, calling onDismiss.
package Z3

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/**
 * Dismiss button content: onDismiss is cast to a no-argument function only when the button
 * composes, so a value of another type fails there.
 */
class h_2(private val onDismiss: Any, private val index: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The label is the platform's cancel string from android.R, not one of the app's
        // resources; a tap calls onDismiss.
        val content: @Composable () -> Unit = { TextButton(onClick = onDismiss as () -> Unit) { Text(stringResource(android.R.string.cancel)) } }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
