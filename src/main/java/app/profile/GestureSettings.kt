/*
 * Draws the message-gesture choice as one radio row for each GestureType entry, followed by a
 * reset row. A row is marked when its entry's name equals the stored gesture name. A click hands
 * that entry's position to GestureToggleAction. The reset runs in a coroutine scope bound to this
 * composition.
 */
package app.profile

import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.gesture.GestureType
import app.gesture.SettingsStore
import app.labs.SettingsRow
import chat.revolt.R
import kotlinx.coroutines.launch

/**
 * The settings page's message gesture: the gestures to choose from (GestureToggleAction 0 to 2), the one stored
 * marked, and the reset of the app's own section ("android") to its defaults (LoadSettingSectionLambda).
 */
@Composable
fun GestureSettings(viewModel: GestureViewModel = viewModel()) {
    // This scope is cancelled when the page leaves composition, so a reset that is still running
    // ends with it.
    val scope = rememberCoroutineScope()
    ListItem(headlineContent = { Text(stringResource(R.string.message_gesture)) })
    // With no gesture stored, the None row is the one marked.
    val stored = SettingsStore.androidSettingsState.value.gesture ?: GestureType.None.name
    // The index is the entry's position in GestureType.entries, so reordering the enum changes
    // which action each row runs.
    GestureType.entries.forEachIndexed { index, gesture ->
        val choose = GestureToggleAction(viewModel, index)
        // The radio button gets no click handler of its own, so the row's selectable modifier
        // takes the tap.
        ListItem(
            headlineContent = { Text(gesture.name) },
            modifier = Modifier.selectable(stored == gesture.name, onClick = choose).testTag("gesture_${gesture.name}"),
            leadingContent = { RadioButton(stored == gesture.name, null) },
        )
    }
    SettingsRow({ Text(stringResource(R.string.reset_section)) }) { scope.launch { LoadSettingSectionLambda("android")(this) } }
}
