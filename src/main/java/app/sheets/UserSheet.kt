package app.sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.LoadUserTask
import app.account.UserSheetLambda
import app.account.cacheEntryLoader
import state.AppState
import v4.Channel2
import v4.User

@Composable
private fun UserSheetBody(userId: String) {
    val user = AppState.users[userId]
    val profile = remember(userId) { mutableStateOf<Channel2?>(null) }
    val notFound = remember(userId) { mutableStateOf(false) }
    LaunchedEffect(userId) { cacheEntryLoader(userId) }
    LaunchedEffect(user?.id) { LoadUserTask(user, profile, notFound)() }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(user?.let { User.displayName(it) } ?: userId, style = MaterialTheme.typography.titleLarge)
        user?.status?.text?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        profile.value?.content?.let { Text(it, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodyMedium) }
    }
}

/**
 * The user sheet's content in compiled form: the user [userId]'s name (fetched into the store when not there yet,
 * by cacheEntryLoader), status text and profile text (LoadUserTask). [serverId] (the server the user was opened
 * from, or null) and [dismissSheet] are the caller's; the body reads neither. It recomposes through
 * [UserSheetLambda] and is skipped while its arguments are unchanged.
 */
@Suppress("UNUSED_PARAMETER")
fun UserSheet(userId: String, serverId: String?, dismissSheet: (Any?) -> Unit, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(1554031046)
    var dirty = changed
    if ((changed and 6) == 0) dirty = dirty or (if (c.changed(userId)) 4 else 2)
    if ((changed and 48) == 0) dirty = dirty or (if (c.changed(serverId)) 32 else 16)
    if ((changed and 384) == 0) dirty = dirty or (if (c.changedInstance(dismissSheet)) 256 else 128)
    if ((dirty and 147) == 146 && c.skipping) {
        c.skipToGroupEnd()
    } else {
        val body: @Composable () -> Unit = { UserSheetBody(userId) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(c, 0)
    }
    c.endRestartGroup()?.updateScope(UserSheetLambda(userId, serverId, dismissSheet, changed, 0))
}
