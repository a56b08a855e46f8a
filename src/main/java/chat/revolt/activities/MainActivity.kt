package chat.revolt.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.activityResultRegistry
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import api.HttpApi
import app.chat.AdaptiveLayout
import app.storage.PresetHeadersUpdater
import connection.SearchPhase
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import state.AppState
import state.Message
import websocket.RealtimeSocket

/**
 * The launcher Activity that the manifest names. Its content is the app's root (AdaptiveLayout): the theme, the shell's
 * dialogs and the nav host of the route table, which starts at home ("default") and shows the landing page while no
 * session is kept. The splash stays up while a signed-in start waits for the realtime store to be ready.
 */
class MainActivity : Activity() {
    private val scope = MainScope()

    /** The shell's notice, a message shown in a dialog until dismissed; and whether its confirm dialog shows. */
    val notice = mutableStateOf<Message?>(null)
    val confirm = mutableStateOf(false)

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        val splash = c_2(this)
        splash.install()
        super.onCreate(savedInstanceState)
        HttpApi.sessionToken = PresetHeadersUpdater(this).read("sessionToken")
        setContent {
            // The confirm dialog's confirm button reconnects; both its buttons close it.
            AdaptiveLayout.Content(
                calculateWindowSizeClass(), null, true, notice.value, notice.value != null, confirm.value, null,
                { notice.value = null }, { confirm.value = false }, { connect() }, null, currentComposer, 0, 0,
            )
        }
        // The splash stays up while a signed-in start waits for the realtime connection to be ready.
        splash.setKeepOnScreenCondition { HttpApi.sessionToken != null && !AppState.readState.c.value }
    }

    /** Connects the realtime socket with the stored session; the status follows the connection. */
    private fun connect() {
        val token = PresetHeadersUpdater(this).read("sessionToken") ?: return
        val phase = RealtimeSocket.phase
        // One connection at a time: home asks for one each time it shows, the banner's first retry too; only a dropped one is replaced.
        if (phase.value != SearchPhase.Disconnected) return
        phase.value = SearchPhase.Reconnecting
        // Connected waits for this connection's Ready (which fills the store anew), not an earlier one's.
        AppState.setReady(false)
        scope.launch(AppState.dispatcher) {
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
