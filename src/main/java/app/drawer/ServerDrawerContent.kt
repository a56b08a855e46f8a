package app.drawer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.channel.ResetStateLambda
import app.channel.ServerListContent
import app.home.openLastChannel
import app.ui.compose.ScreenUtils
import lazylist.ListScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import app.channel.AwaitLambda
import app.channel.ChannelScrollLambda
import app.channel.DrawerChannelItems
import app.channel.ChannelListItemRenderer2
import app.channel.ChannelTypeKey
import app.friends2.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.res.stringResource
import cache.ChannelCache
import app.handlers.ChannelClickHandler
import app.home.ChannelDestination
import app.home.Destination
import app.home.HomeDestination
import app.home.HomeViewModel
import app.lambdas.AppNavigator
import entries.ChannelDirectEntry
import entries.ChannelEntry
import io.sentry.config.a_2
import kotlinx.coroutines.launch
import state.AppState
import v4.ChannelKind
import v4.User

/**
 * The channel drawer's content. For [serverId] naming a server of the store: that server's channels, in the
 * server's order. Otherwise the home rows (overview, friends, saved messages), then the channels outside
 * servers (direct, group, …). A row's click makes its destination the view model's current one (which home
 * shows) and closes [drawerState] (when there is one; home, which has no page of its own, keeps it open on its
 * rows); the list scrolls to the current channel.
 * Beside it, the server rail (ServerListContent): the user's avatar ([onLongPressAvatar]), home and the unread
 * conversations, the servers (a click opens the server's last channel), adding a server ([onShowAddServerSheet]) and,
 * with [showSettingsButton], the settings ([onOpenSettings]). A server's name heads its channels; a click on it
 * opens the server's sheet ([onOpenServerContextSheet]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServerDrawerContent(
    viewModel: HomeViewModel,
    serverId: String,
    navigator: AppNavigator,
    drawerState: DrawerState?,
    onLongPressAvatar: () -> Unit,
    onOpenServerContextSheet: (String) -> Unit,
    onShowAddServerSheet: () -> Unit,
    showSettingsButton: Boolean,
    onOpenSettings: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val selected = viewModel.currentDestination
    val onChannelClick = ChannelClickHandler { destination ->
        viewModel.navigate(destination)
        if (destination != HomeDestination) scope.launch(block = AwaitLambda(drawerState))
    }
    val onDestinationChanged: (Any?) -> Any? = { onChannelClick.onChannelClick(it as Destination) }
    val entries = AppState.servers[serverId]?.channelIds
        ?.mapNotNullTo(ArrayList<ChannelEntry>()) { id -> AppState.channels[id]?.let(::ChannelDirectEntry) }
    LaunchedEffect(selected, serverId) { ChannelScrollLambda(selected, serverId, entries, listState)(this) }
    val navigateToServer: (Any?) -> Any? = { id -> scope.launch { viewModel.openLastChannel(id as String) } }
    // A long press on a channel opens its sheet (copy its ID, mark it read); hiding the sheet forgets the channel.
    val channelSheet = remember { mutableStateOf<Any?>(null) }
    val onOpenChannelContextSheet: (Any?) -> Any? = { channelSheet.value = it }
    channelSheet.value?.let { channelId ->
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet({ channelSheet.value = null }, sheetState = sheetState) {
            ScreenUtils.showChannelSheet(channelId as String, { scope.launch { ResetStateLambda(sheetState, channelSheet)() } }, currentComposer, 0)
        }
    }
    Row {
        LazyColumn(Modifier.fillMaxHeight().width(64.dp)) {
            ServerListContent(AppState.servers.keys.toList(), showSettingsButton, onLongPressAvatar, onDestinationChanged, serverId, scope,
                navigateToServer, drawerState, onShowAddServerSheet, navigator, onOpenSettings)(ListScope(this))
        }
        Column {
            AppState.servers[serverId]?.let { server ->
                Text(server.name, Modifier.fillMaxWidth().clickable { onOpenServerContextSheet(serverId) }.padding(16.dp), style = MaterialTheme.typography.titleMedium)
            }
            LazyColumn(state = listState) {
                if (entries != null) {
                    items(entries) { entry ->
                        a_2.k((entry as ChannelDirectEntry).channel, null, false, false, false, onDestinationChanged, onOpenChannelContextSheet, currentComposer, 0, 0)
                    }
                } else {
                    items(3) { index -> DrawerChannelItems(selected, navigator, onChannelClick, drawerState, index)(this, currentComposer, 0) }
                    // The conversations (direct messages, groups), filtered by name; their rows are ChannelListItemRenderer2's (kind 0).
                    item {
                        OutlinedTextField(ChannelCache.query.value, { ChannelCache.query.value = it }, Modifier.fillMaxWidth().padding(8.dp),
                            label = { Text(stringResource(chat.revolt.R.string.search_query)) }, singleLine = true)
                    }
                    val conversations = ChannelCache.channels()
                    items(conversations.size, null, { conversations[it].kind?.let(::ChannelTypeKey) }, ChannelListItemRenderer2(onDestinationChanged, 0))
                }
            }
        }
    }
}
