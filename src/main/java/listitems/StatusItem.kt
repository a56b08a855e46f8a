/*
 * Shows a presence as tappable text that opens a dropdown listing every Presence entry; picking
 * one sends a status update for the own user from a remembered coroutine scope. The composable
 * body runs in the caller's Composer through a cast to its compiled form.
 */
package listitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui.picker.PickerComposables
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.user.updateCurrentUser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import presence.Presence
import state.AppState
import v4.CustomStatus

/**
 * The presence row: the presence's name; a click runs [onClick] and opens the presences to pick from. The one picked is
 * sent as the own user's status presence (keeping its text), and the stored user takes the server's answer.
 */
object StatusItem {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun show(presence: Presence, onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
        // The cast below calls this lambda with changed 0, whatever changed value the caller
        // passed.
        val content: @Composable () -> Unit = {
            val expanded = remember { mutableStateOf(false) }
            val scope = rememberCoroutineScope()
            Box {
                // A null modifier falls back to the empty Modifier. The click runs onClick before
                // it opens the menu.
                Text(presence.name, (modifier ?: Modifier).testTag("presence").clickable { onClick(); expanded.value = true })
                DropdownMenu(expanded.value, { expanded.value = false }) {
                    Presence.entries.forEach { choice ->
                        PickerComposables.PickerItem(choice, choice.name, true, choice == presence, false, { picked: Presence? ->
                            expanded.value = false
                            // With no own user id, a pick only closes the menu. An unknown user or
                            // missing status sends a null text.
                            val text = AppState.users[AppState.selfId ?: return@PickerItem]?.status?.text
                            // Cancellation is rethrown so the coroutine still stops. Any other
                            // failure is dropped without feedback.
                            scope.launch { try { updateCurrentUser(status = CustomStatus(text, picked!!.name)) } catch (e: CancellationException) { throw e } catch (e: Exception) { } }
                        }, currentComposer, 0, 0)
                    }
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
