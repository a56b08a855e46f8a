// The friends screen, which home shows for FriendsDestination: its top bar and the list that FriendsListBuilder
// lays out by section, each row drawn by ListItemContent.
package app.friends

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.actions.ButtonContent
import app.ui.actions.SubmitRequestAction
import app.ui.compose.UserRow
import coroutines.rememberSupervisedScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.AppState

/** The relationships each section of the list shows, by ListItemContent's kind, as FriendsListBuilder counts them. */
private fun section(kind: Int) = AppState.instance.items.filter {
    when (kind) {
        0 -> it.category == "Incoming"
        1 -> it.category == "Outgoing"
        2 -> it.category == "Friend" && it.online == true
        3 -> it.category == "Friend" && it.online == false
        else -> it.category == "Blocked"
    }
}

/**
 * The rows of the friends list: the [index]th user of the section [kind] (0 incoming, 1 outgoing, 2 friends online,
 * 3 offline, 4 blocked). A tap opens the user's sheet (FetchUserSuspendLambda), a long press copies the user's id
 * (SubmitRequestAction); an incoming request has its accept and decline buttons.
 */
fun ListItemContent(scope: CoroutineScope, kind: Int): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val user = section(kind).getOrNull(index)
    if (user != null) {
        val clipboard = LocalClipboardManager.current
        Row {
            Row(Modifier.weight(1f)) {
                UserRow(user.userId, onClick = { scope.launch { FetchUserSuspendLambda(user).run() } }) {
                    scope.launch { SubmitRequestAction(clipboard, user) }
                }
            }
            if (kind == 0) {
                TextButton({ scope.launch { AcceptFriendLambda(user) } }) { ButtonContent.SecondButton(this) }
                TextButton({ scope.launch { DeclineFriendLambda(user) } }) { ButtonContent.ThirdButton(this) }
            }
        }
    }
}

/**
 * The friends screen: the drawer button (when [useDrawer]) and, with incoming requests, the way to accept them all
 * after a confirmation (ScopedActionLambda); below, the sections, or the empty card when no user is related; its
 * button opens the new group screen.
 */
@Composable
fun FriendsScreen(navController: NavController, useDrawer: Boolean, onDrawerClicked: () -> Unit) {
    // A request of the list (accept, decline, accept all) that fails (server unreachable or refused) ends quietly under a supervisor of its own.
    val scope = rememberSupervisedScope(CoroutineExceptionHandler { _, _ -> })
    val confirmShown = remember { mutableStateOf(false) }
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(2131951899)) },
            navigationIcon = { if (useDrawer) IconButton(onDrawerClicked) { Icon(Icons.Filled.Menu, null) } },
            actions = {
                if (section(0).isNotEmpty()) IconButton({ confirmShown.value = true }) { Icon(Icons.Filled.Done, stringResource(chat.revolt.R.string.incoming_requests)) }
            },
        )
    }, floatingActionButton = {
        val label = stringResource(chat.revolt.R.string.NewChannel2)
        FloatingActionButton({ navController.navigate("ChannelSettingsScreen") }, Modifier.semantics { contentDescription = label }) {
            SectionHeaderContent.ICON_CONTENT(24.dp)
        }
    }) { padding ->
        if ((0..4).all { section(it).isEmpty() }) SectionHeaderContent.INFO_CARD(padding)
        else LazyColumn(Modifier.padding(padding), content = FriendsListBuilder(scope, 0))
    }
    if (confirmShown.value) {
        AlertDialog(
            { confirmShown.value = false },
            { TextButton(ScopedActionLambda(scope, confirmShown, 0)) { ButtonContent.SecondButton(this) } },
            title = { Text(stringResource(chat.revolt.R.string.incoming_requests)) },
        )
    }
}
