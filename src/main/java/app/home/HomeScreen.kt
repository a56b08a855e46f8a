package app.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DismissibleDrawerSheet
import androidx.compose.material3.DismissibleNavigationDrawer
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import api.HttpApi
import app.account.ReportServerDialog
import app.chat.composer.ConnectionStatus
import app.chat2.ChannelViewModel
import app.friends.FriendsScreen
import app.navigation.NavDispatchFunction
import app.report.ReportSheet
import app.sheets.UserSheet
import app.user.ChannelScreen
import connection.SearchPhase
import kotlinx.coroutines.launch
import state.AppState
import websocket.RealtimeSocket

/**
 * Home, the root's "default" route. Signed out, it shows the landing page. Signed in, it connects the
 * realtime socket through [onReconnect] and restores the screen last opened (loadInitialRoute). The connection
 * banner shows while the socket is not connected. The drawer (a dismissible sheet: the server rail beside home's
 * or a server's channels) opens over the current channel; a server's name opens its sheet (copy, report, hide), a
 * long press on the user's avatar their own sheet. The push prompt asks once whether to turn notifications on.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(navController: NavHostController, onReconnect: () -> Any?) {
    if (HttpApi.sessionToken == null) {
        // In its place, so that it stays the graph's start that a finished sign-in pops.
        app.messaging.loginScreen(navController)
        return
    }
    val home = viewModel { HomeViewModel() }
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Open)
    val showSettingsButton = remember { mutableStateOf(true) }
    val userSheet = remember { mutableStateOf<String?>(null) }
    val invite = remember { mutableStateOf<String?>(null) }
    val sheetServer = remember { mutableStateOf("") }
    val serverSheetShown = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        onReconnect()
        home.loadInitialRoute()
    }
    // The keyboard goes when the drawer opens.
    val context = LocalContext.current
    val view = LocalView.current
    LaunchedEffect(drawerState) { CollectFlowWithView(drawerState, context, view) }
    val destination = home.currentDestination
    // The drawer shows the current channel's server, or home.
    val serverId = when (destination) {
        is ChannelDestination -> AppState.channels[destination.channelId]?.serverId ?: "home"
        is NoCurrentChannelDestination -> destination.serverId
        else -> "home"
    }
    Column {
        val phase = RealtimeSocket.phase.value
        AnimatedVisibility(phase != SearchPhase.Connected) { ConnectionStatus(phase) { onReconnect() } }
        DismissibleNavigationDrawer({
            DismissibleDrawerSheet {
                DismissibleDrawerSheetWithReason(home, serverId, navController, drawerState, showSettingsButton, userSheet, sheetServer,
                    serverSheetShown, invite)(this)
            }
        }, drawerState = drawerState) {
            if (destination is ChannelDestination) {
                ChannelScreen(destination.channelId, { scope.launch { DrawerSync(drawerState, null)(this) } }, true, viewModel { ChannelViewModel() }, currentComposer, 0)
            } else if (destination is FriendsDestination) {
                com.bumptech.glide.c_2.g(navController, true, { scope.launch { DrawerSync(drawerState, null)(this) } }, currentComposer, 0)
            } else {
                Box(Modifier.fillMaxSize())
            }
        }
    }
    HomeSheets(home, navController)
    if (serverSheetShown.value) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val reporting = remember { mutableStateOf(false) }
        ModalBottomSheet({ serverSheetShown.value = false }, sheetState = sheetState) {
            val hide = { scope.launch { ClearFlagAfterSuspend(sheetState, serverSheetShown) } }
            // Its report asks for a reason and details in the report sheet, as a user's and a message's do.
            if (reporting.value) ReportSheet(sheetServer.value) { hide() }
            else ReportServerDialog(sheetServer.value, { reporting.value = true }) { hide() }
        }
    }
    userSheet.value?.let { userId ->
        ModalBottomSheet({ userSheet.value = null }, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
            UserSheet(userId, null, { userSheet.value = null }, currentComposer, 0)
        }
    }
    // The push prompt: enabling asks the push service for its token and registers it, declining is remembered.
    if (home.dialogShown.value) {
        AlertDialog(
            { ToggleStateAction(home, 0)() },
            { TextButton({ ToggleStateAction(home, 1)() }) { ContentLambda.errorContent(currentComposer, 0) } },
            dismissButton = {
                TextButton({ ToggleStateAction(home, 0)(); scope.launch { home.rejectPushNotifications() } }) { ContentLambda.dialogContent(currentComposer, 0) }
            },
            icon = { ContentLambda.iconContent(currentComposer, 0) },
            title = { ContentLambda.titleContent(currentComposer, 0) },
            text = { ContentLambda.buttonContent(currentComposer, 0) },
        )
    }
    // Enabling is the permission granted (no system permission dialog on this host): the push token is asked for.
    LaunchedEffect(home.actionTriggered.value) {
        if (home.actionTriggered.value) NavDispatchFunction(home, 2)(true)
    }
}
