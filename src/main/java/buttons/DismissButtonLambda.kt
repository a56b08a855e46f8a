/*
 * A slot object that draws a text button labelled with the platform's cancel string and runs
 * onDismiss when pressed. kind is stored but not read.
 */
package buttons

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** The status dialog's dismiss button. */
class DismissButtonLambda(val onDismiss: () -> Unit, val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The label comes from the platform's own string table, so no app resource is needed.
        val content: @Composable () -> Unit = { TextButton(onDismiss) { Text(stringResource(android.R.string.cancel)) } }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
