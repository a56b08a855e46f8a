// The shrunk A4 holders the people screens call: the replace-group step between remembered slots, the
// content screen's restart block and the dismiss dialog's confirm button.
package A4

import a0.K
import a0.U
import a0.p
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import runtime.ComposeSupport.updateChangedFlags

object l {
    /** Ends the open replace group, starts the one keyed [key] and reads its remembered slot. */
    @JvmStatic
    fun e(key: Int, composer: Composer, isNode: Boolean): Any? {
        composer.p(isNode)
        composer.U(key)
        return composer.K()
    }
}

/** ContentScreen's restart block. */
class I_2(private val changed: Int, private val index: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = app.user.ContentScreen(composer, updateChangedFlags(changed or 1))
}

/** The dismiss dialog's confirm button: launches the dialog's contract with the entered username. */
class F_2(
    private val context: Context,
    private val username: MutableState<Any?>,
    private val launcher: ActivityResultLauncher<Any?>,
    private val index: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            TextButton(onClick = { launcher.launch(username.value) }) { Text(stringResource(android.R.string.ok)) }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
