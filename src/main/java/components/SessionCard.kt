package components

import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import runtime.ComposeSupport.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import v4.Session

/** Kind 7: the current session's card in the sessions list, with its name. */
class SessionCard(private val session: Session, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) =
        compose(composer) { Card(Modifier.testTag("current_session")) { Text(session.name ?: session.id ?: "") } }
}
