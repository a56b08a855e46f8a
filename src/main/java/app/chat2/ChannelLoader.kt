package app.chat2

import auth.AuthManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Run when the age gate is confirmed: keeps the pass and opens the gated channel. */
class ChannelLoader(
    private val viewModel: ChannelViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preferences.putBoolean(AuthManager.AGE_GATE_KEY, true)
        viewModel.refreshFlag.value = AuthManager.refreshAuth()
    }
}
