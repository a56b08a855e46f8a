package components

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.helpers.FormFieldKt
import v4.Session

/** Kind 7: the current session's row in the sessions list, with its name: inset and as tall as the other sessions' rows (their log-out button's 48 dp). */
class SessionCard(private val session: Session, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) =
        FormFieldKt.sessionItem(session, Modifier.padding(horizontal = 8.dp).testTag("current_session").heightIn(min = 48.dp), true, {}, composer, 0, 0)
}
