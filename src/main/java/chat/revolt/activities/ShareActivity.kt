package chat.revolt.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import api.HttpApi
import app.chat.CopyAttachmentsAction
import app.chat.SessionViewModel
import app.storage.PresetHeadersUpdater
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import session.SessionViews
import state.AppState
import websocket.RealtimeSocket

/**
 * The share target that the manifest registers for text and files shared from other apps (SEND, SEND_MULTIPLE): the
 * share screen, which sends them to the channel the user picks, then closes. It needs a kept session (without one it
 * closes at once); the realtime connection fills its channel list when the app has none open already.
 */
class ShareActivity : Activity() {
    private val scope = MainScope()
    private val viewModel = SessionViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val token = PresetHeadersUpdater(this).read("sessionToken")
        if (token == null) {
            finish()
            return
        }
        HttpApi.sessionToken = token
        if (RealtimeSocket.session == null) scope.launch(AppState.dispatcher) { runCatching { RealtimeSocket.connect(token) } }
        val files = when (intent.action) {
            Intent.ACTION_SEND_MULTIPLE -> intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)
            else -> intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)?.let { listOf(it) }
        }
        scope.launch { CopyAttachmentsAction(files, intent.getStringExtra(Intent.EXTRA_TEXT), this@ShareActivity, viewModel)(null) }
        setContent { SessionViews.SessionScreen(null, { finish() }, viewModel, currentComposer, 0) }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
