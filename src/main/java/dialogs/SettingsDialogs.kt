// The settings page's and status dialog's lambdas in compiled form (app/ui/settings/SettingsScreens.kt).
package dialogs

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import chat.revolt.R

/** Kind 7 closes the status dialog, kind 8 opens it. */
class StateToggleLambda(val state: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = kind == 8
    }
}

/** Runs when the status text changes: clears the last error. */
class StatusTextEffect(val fieldState: TextFieldState, val errorState: MutableState<Any?>, val busyState: MutableState<Any?>, val completion: Any?) :
    (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        errorState.value = null
        return Unit
    }
}

object ComposableSingletons {
    val settingsItemLeading: @Composable () -> Unit = { Icon(Icons.Default.Settings, null) }
    val settingsItemContent: @Composable () -> Unit = { Text(stringResource(R.string.settings)) }
    val statusDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.status)) }
}
