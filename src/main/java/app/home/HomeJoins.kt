// Joins the shrunk member names this package's home files call (without imports, so they are declared here).
package app.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import state.AppState

/** b: hides the bottom sheet (suspends until it is hidden). */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.b() = hide()

/**
 * The drawer's sheet openers, by kind: 5 and 7 (a long press on the user's own avatar) put the signed-in user's id
 * in [state], whose sheet home then shows; 6 and 8 (add a server) put an empty invite in [state].
 */
class FocusOwner(val state: MutableState<String?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = if (kind == 5 || kind == 7) AppState.selfId else ""
    }
}
