package session

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.ChannelContent
import app.chat.SessionViewModel

/** The share screen. */
object SessionViews {
    /**
     * In compiled form: the user's channels to choose from ([channelId] chosen at the start when given), with the
     * shared text and files in [viewModel]'s composer; [onFinish] runs once they are sent.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun SessionScreen(channelId: String?, onFinish: (() -> Unit)?, viewModel: SessionViewModel?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            val session = viewModel ?: viewModel { SessionViewModel() }
            val filter = remember { mutableStateOf<Any?>("") }
            val selected = remember { mutableStateOf<Any?>(channelId) }
            LaunchedEffect(session) { session.load() }
            ChannelContent(session, filter, selected, LocalContext.current, onFinish ?: {}, 1)(currentComposer, 0)
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
