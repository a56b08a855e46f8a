package ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import runtime.ComposeSupport.compose
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.profile.SessionListBuilder
import app.profile.SessionListViewModel
import chat.revolt.R
import state.AppState

/** Kind 4: the other sessions' rows, each with the button that revokes it (SessionListBuilder kind 1); the current one is not listed. */
class SessionItems(private val viewModel: SessionListViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) :
    (Any?, Int, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) = compose(composer) {
        val session = viewModel.sessions.getOrNull(index) ?: return@compose
        if (session.id == AppState.sessionId) return@compose
        Row(Modifier.fillMaxWidth().testTag("session_row"), verticalAlignment = Alignment.CenterVertically) {
            Text(session.name ?: session.id ?: "", Modifier.weight(1f))
            TextButton({ SessionListBuilder(viewModel, 1)(session) }) { Text(stringResource(R.string.sessions_logout)) }
        }
    }
}
