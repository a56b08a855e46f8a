package app.profile

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.gesture.GestureType
import app.gesture.SettingsStore
import chat.revolt.R
import kotlinx.coroutines.launch

/**
 * The settings page's message gesture: the gestures to choose from (GestureToggleAction 0 to 2), the one stored
 * marked, and the reset of the app's own section ("android") to its defaults (LoadSettingSectionLambda).
 */
@Composable
fun GestureSettings(viewModel: GestureViewModel = viewModel()) {
    val scope = rememberCoroutineScope()
    Text(stringResource(R.string.message_gesture))
    val stored = SettingsStore.androidSettingsState.value.gesture ?: GestureType.None.name
    GestureType.entries.forEachIndexed { index, gesture ->
        val choose = GestureToggleAction(viewModel, index)
        Row(
            Modifier.selectable(stored == gesture.name, onClick = choose).testTag("gesture_${gesture.name}"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(stored == gesture.name, null)
            Text(gesture.name)
        }
    }
    TextButton({ scope.launch { LoadSettingSectionLambda("android")(this) } }) { Text(stringResource(R.string.reset_section)) }
}
