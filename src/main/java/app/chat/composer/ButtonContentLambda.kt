package app.chat.composer

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import chat.revolt.R

/**
 * The root's confirm dialog buttons, as composable slots: kind 4 the confirm button, any other the dismiss button.
 * A click runs [action], then [onClick], which both buttons share.
 */
class ButtonContentLambda(private val kind: Int, private val onClick: Function0<*>, private val action: Function0<*>?) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            TextButton({ action?.invoke(); onClick() }) {
                Text(stringResource(if (kind == 4) android.R.string.ok else R.string.cancel))
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
