// The names the input bar's body (app/chat2/AnimatedContentBody.kt) calls, joined onto the view model's actions.
package app.chat2

import android.net.Uri
import androidx.compose.runtime.MutableState
import chat.revolt.R

/** The input bar's buttons: ActionCallback's panel toggles (and its kind 8, which drops the pending draft). */
@Suppress("FunctionName")
internal fun ChannelAction(viewModel: ChannelViewModel, kind: Int): () -> Unit = { ActionCallback(viewModel, kind)() }

/** The attachment actions panel, which a wide screen shows as the input bar's menu. */
internal typealias DefaultKind = ActionPanel

/** Hands an image pasted into the composer (or sent by the keyboard) to [onChanged], with [kind]. */
class TextChangeCallback(private val onChanged: Function2<*, *, *>, private val kind: Int) : (Uri) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(uri: Uri) {
        (onChanged as (Any?, Any?) -> Any?)(uri, kind)
    }
}

/** The string id of the notice the input bar shows in place of the composer: the error, else no permission to send. */
internal fun MutableState<Int?>.message(): Int = value ?: R.string.no_send_permission
