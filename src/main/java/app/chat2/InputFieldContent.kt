package app.chat2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chat.composer.MessageFieldRecomposer
import app.chat.composer.invokeComposable
import chat.revolt.R
import kotlinx.coroutines.CoroutineScope
import v4.ChannelKind

/**
 * The input bar's AnimatedContent body, keyed on `showDenyMessage`, in compiled form (the source form is
 * app/chat2/AnimatedContentBody.kt, whose arguments these are in the same order): the notice that nothing
 * can be sent here, or the composer writing the draft and sending it through
 * [ChannelViewModel.sendPendingMessage].
 */
class InputFieldContent(
    val viewModel: ChannelViewModel,
    val channelId: String,
    val scope: CoroutineScope,
    val permissions: a0.i0_2,
    val onCommit: Function2<*, *, *>,
    val focused: MutableState<Boolean>,
    val wide: State<Boolean>,
    val imageLauncher: PickLauncher?,
    val cameraLauncher: CaptureLauncher?,
    val fileLauncher: PickLauncher?,
) : Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> {
    private val body: @Composable (Boolean) -> Unit = { deny -> InputBar(deny) }

    override fun invoke(scope: AnimatedContentScope, deny: Boolean, composer: Composer, changed: Int) {
        invokeComposable(body, deny, composer, (changed shr 3) and 0xe)
    }

    @Composable
    private fun InputBar(deny: Boolean) {
        if (deny) Box(Modifier.padding(horizontal = 32.dp, vertical = 16.dp)) {
            Text(
                stringResource(R.string.no_send_permission),
                color = MaterialTheme.colorScheme.error,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        } else {
            val channel = viewModel.channel
            // Sending is blocked past 100,000 characters; the send clears the draft and ends an edit after it.
            MessageFieldRecomposer(
                viewModel.draftText.value, viewModel::setDraftText, { ActionCallback(viewModel, 5)() }, {},
                { ActionCallback(viewModel, 6)() },
                { viewModel.sendPendingMessage(); viewModel.editingMessageId.value = null; viewModel.setDraftText("") },
                channel?.kind ?: ChannelKind.TextChannel, channel?.name ?: stringResource(R.string.untitled),
                Modifier, viewModel.pendingAttachments.isNotEmpty(), false,
                viewModel.draftText.value.length > 100_000, false, null, channelId,
                viewModel.editingMessageId.value != null, null, null, null,
            )()
        }
    }
}
