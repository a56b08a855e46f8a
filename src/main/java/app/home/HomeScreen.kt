package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import api.HttpApi
import app.chat.composer.ConnectionStatus
import app.chat2.ChannelViewModel
import app.drawer.ServerDrawerContent
import app.friends.FriendsScreen
import app.user.ChannelScreen
import chat.revolt.R
import state.AppState
import websocket.RealtimeSocket

/**
 * Home, the root's "default" route. Signed out, it gives way to the landing page. Signed in, it connects the
 * realtime socket through [onReconnect] and restores the screen last opened (loadInitialRoute); it shows the
 * connection's status, the way to the settings and the drawer's channels of home or of a server (a button per
 * server stands for the server rail, which is not in the build yet); the current channel shows in place of the
 * drawer, whose button brings the drawer back.
 */
@Composable
fun HomeScreen(navController: NavHostController, onReconnect: () -> Any?) {
    if (HttpApi.sessionToken == null) {
        LaunchedEffect(Unit) { navController.navigate("loginScreen") { popUpTo("default") { inclusive = true } } }
        return
    }
    val home = viewModel { HomeViewModel() }
    val drawerOpen = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        onReconnect()
        home.loadInitialRoute()
    }
    val destination = home.currentDestination
    // A channel chosen in the drawer shows in its place.
    LaunchedEffect(destination) { drawerOpen.value = false }
    HomeSheets(home, navController)
    Column {
        ConnectionStatus(RealtimeSocket.phase.value) { onReconnect() }
        if (destination is ChannelDestination && !drawerOpen.value) {
            ChannelScreen(destination.channelId, { drawerOpen.value = true }, true, viewModel { ChannelViewModel() }, currentComposer, 0)
            return@Column
        }
        if (destination is FriendsDestination && !drawerOpen.value) return@Column FriendsScreen(navController, true) { drawerOpen.value = true }
        TextButton({ navController.navigate("settings") }) { Text(stringResource(R.string.settings)) }
        val server = remember { mutableStateOf("home") }
        Row {
            TextButton({ server.value = "home" }) { Text(stringResource(2131952216)) }
            for ((id, entry) in AppState.servers) TextButton({ server.value = id }) { Text(entry.name) }
        }
        ServerDrawerContent(home, server.value, navController, null, {}, {}, {}, false, {})
    }
}
