package chat.revolt.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.activityResultRegistry
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import api.HttpApi
import app.auth.ForgotPasswordScreen
import app.chat.composer.ConnectionStatus
import app.chat2.ChannelViewModel
import app.drawer.ServerDrawerContent
import app.home.HomeViewModel
import app.login.LoginScreen
import app.login.LoginViewModel
import app.messaging.loginScreen
import app.messaging.onboardingScreen
import app.messaging.signupScreen
import app.storage.PresetHeadersUpdater
import app.ui.screens.accountRecoveryScreen
import app.ui.screens.messageActionsSheetEnd
import app.ui.settings.SettingsNavHost
import app.user.ChannelScreen
import chat.revolt.R
import connection.SearchPhase
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import state.AppState
import websocket.RealtimeSocket

/**
 * The launcher Activity that the manifest names. The app's root (app/chat/AdaptiveLayout.kt) is not in the build
 * yet: until it is, the sign-in routes stand here, from the landing page to "default", which shows the realtime
 * connection's status and leads to the settings and, through the drawer's channel list, to each channel
 * (ChannelScreen).
 */
class MainActivity : Activity() {
    private val scope = MainScope()
    private val phase = mutableStateOf(SearchPhase.Disconnected)

    override fun onCreate(savedInstanceState: Bundle?) {
        val splash = c_2(this)
        splash.install()
        super.onCreate(savedInstanceState)
        HttpApi.sessionToken = PresetHeadersUpdater(this).read("sessionToken")
        setContent {
            MaterialTheme {
                Surface(Modifier.fillMaxSize()) {
                    val nav = rememberNavController()
                    NavHost(nav, startDestination = if (HttpApi.sessionToken == null) "landing" else "default") {
                        composable("landing") { loginScreen(nav) }
                        composable("signup") { signupScreen(nav) }
                        composable("login") {
                            val login = viewModel { LoginViewModel() }
                            LoginScreen(
                                onLoggedIn = { nav.navigate(if (login.onboarding.value) "onboarding" else "default") },
                                onMfaRequired = { ticket, types -> nav.navigate("mfa/$ticket/$types") },
                                onForgotPassword = { nav.navigate("forgot") },
                            )
                        }
                        composable("mfa/{mfaTicket}/{allowedAuthTypes}") {
                            val arguments = it.savedStateHandle
                            messageActionsSheetEnd(nav, arguments["allowedAuthTypes"] ?: "", arguments["mfaTicket"] ?: "")
                        }
                        composable("forgot") { ForgotPasswordScreen(onSent = { nav.navigate("recovery") }) }
                        composable("recovery") { accountRecoveryScreen(nav) }
                        composable("onboarding") { onboardingScreen(nav) {} }
                        composable("default") {
                            LaunchedEffect(Unit) { connect() }
                            Column {
                                ConnectionStatus(phase.value, ::connect)
                                TextButton({ nav.navigate("settings") }) { Text(stringResource(R.string.settings)) }
                                // The drawer's channels of home or of a server (the server rail is not in the build yet: a
                                // button each stands for it); a channel's click opens its route (ChannelDestination).
                                val home = viewModel { HomeViewModel() }
                                val server = remember { mutableStateOf("home") }
                                Row {
                                    TextButton({ server.value = "home" }) { Text(stringResource(2131952216)) }
                                    for ((id, entry) in AppState.servers) TextButton({ server.value = id }) { Text(entry.name) }
                                }
                                ServerDrawerContent(home, server.value, nav, null, {}, {}, {}, false, {})
                            }
                        }
                        composable("channel/{channelId}") {
                            val channelId = it.savedStateHandle.get<String>("channelId") ?: ""
                            ChannelScreen(channelId, { nav.popBackStack() }, true, viewModel { ChannelViewModel() }, currentComposer, 0)
                        }
                        composable("settings") {
                            // The settings page reads the signed-in user, whom the realtime Ready frame brings.
                            if (AppState.selfId?.let { AppState.users[it] } != null) SettingsNavHost(nav, null, currentComposer, 0)
                        }
                    }
                }
            }
        }
        // The splash stays up while a signed-in start waits for the realtime connection to be ready.
        splash.setKeepOnScreenCondition { HttpApi.sessionToken != null && !AppState.readState.c.value }
    }

    /** Connects the realtime socket with the stored session; the status follows the connection. */
    private fun connect() {
        val token = PresetHeadersUpdater(this).read("sessionToken") ?: return
        scope.launch(AppState.dispatcher) {
            phase.value = SearchPhase.Reconnecting
            val ready = launch { AppState.awaitReady(); phase.value = SearchPhase.Connected }
            runCatching { RealtimeSocket.connect(token) }
            ready.cancel()
            phase.value = SearchPhase.Disconnected
        }
    }

    /** Hands a picker's or the camera's result to the registry that launched it, as a ComponentActivity does. */
    @Deprecated("Activity results arrive here on the Android host")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
