package app.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.CopyUserIdAction
import app.account.LoadUserTask
import app.account.UserSheetLambda
import app.account.cacheEntryLoader
import app.ui.actions.ButtonContent
import app.ui.actions.LaunchActionCallback
import app.ui.actions.RequestWithLegacyToast
import app.ui.compose.PresenceIndicator
import app.ui.compose.presenceOf
import chat.revolt.R
import coroutines.rememberSupervisedScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import state.AppState
import v4.Channel2
import v4.User

/** The relationship actions each relationship allows: a button's label and the LaunchActionCallback action it runs. */
private fun actionsFor(relationship: String?): List<Pair<ButtonContent, Int>> = when (relationship) {
    "User" -> emptyList()
    "Friend" -> listOf(ButtonContent.FilledTonalButton to 7, ButtonContent.FifthButton to 5, ButtonContent.SeventhButton to 12)
    "Incoming" -> listOf(ButtonContent.SecondButton to 2, ButtonContent.ThirdButton to 11, ButtonContent.SeventhButton to 12)
    "Outgoing" -> listOf(ButtonContent.FourthButton to 3, ButtonContent.SeventhButton to 12)
    "Blocked" -> listOf(ButtonContent.SixthButton to 6)
    "BlockedOther" -> listOf(ButtonContent.SeventhButton to 12)
    else -> listOf(ButtonContent.FirstButton to 0, ButtonContent.FilledTonalButton to 7, ButtonContent.SeventhButton to 12)
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun UserSheetBody(userId: String, dismissSheet: (Any?) -> Unit) {
    val user = AppState.users[userId]
    // A request of the sheet (a relationship button, the report) that fails (server unreachable or refused) ends quietly under a supervisor of its own.
    val scope = rememberSupervisedScope(CoroutineExceptionHandler { _, _ -> })
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val profile = remember(userId) { mutableStateOf<Channel2?>(null) }
    val notFound = remember(userId) { mutableStateOf(false) }
    LaunchedEffect(userId) { cacheEntryLoader(userId) }
    LaunchedEffect(user?.id) { LoadUserTask(user, profile, notFound)() }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            PresenceIndicator(presenceOf(user), 12f, currentComposer, 0)
            Text(user?.let { User.displayName(it) } ?: userId, style = MaterialTheme.typography.titleLarge)
        }
        user?.status?.text?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        profile.value?.content?.let { Text(it, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodyMedium) }
        FlowRow(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (user != null) for ((label, action) in actionsFor(user.relationship)) Button(LaunchActionCallback(scope, user, action)) { label(this) }
            // One's own sheet opens the profile form (LoadProfileSettingsAction), then closes.
            if (user?.relationship == "User") {
                TextButton({ app.chat.composer.LambdaDispatcher(11, suspend { dismissSheet(null) }, scope)() }) { Text(stringResource(R.string.edit_profile)) }
            }
            TextButton(CopyUserIdAction(clipboard, userId, context, 0)) { Text(stringResource(R.string.copy)) }
            if (user != null && user.relationship != "User") {
                TextButton({ scope.launch { RequestWithLegacyToast(user, context) }; dismissSheet(null) }) { Text(stringResource(R.string.report)) }
            }
        }
    }
}

/**
 * The user sheet's content in compiled form: the user [userId]'s name (fetched into the store when not there yet,
 * by cacheEntryLoader), status text and profile text (LoadUserTask). [serverId] (the server the user was opened
 * from, or null) is the caller's; reporting the user closes the sheet through [dismissSheet]. Below them, the
 * presence, the actions the relationship allows (LaunchActionCallback, labelled by ButtonContent), on one's own sheet
 * the profile form, copying the id and reporting the user. It recomposes through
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
        val body: @Composable () -> Unit = { UserSheetBody(userId, dismissSheet) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(c, 0)
    }
    c.endRestartGroup()?.updateScope(UserSheetLambda(userId, serverId, dismissSheet, changed, 0))
}
