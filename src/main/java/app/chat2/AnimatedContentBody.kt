/*
 * Renders the lower part of a channel screen inside an animated content switch. When the Boolean
 * passed to invoke is true, it shows only a centered error message. Otherwise it shows a column of
 * conditionally visible reply, attachment and pending panels, followed by the message composer and
 * a dropdown menu. All visible state is read from the ChannelViewModel on each recomposition, and
 * user actions go back to it through small callback objects built with numeric selectors.
 * shownName supplies the composer's channel title.
 */
package app.chat2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import app.compose.ActionDispatcher
import app.dispatch.ChannelCallback
import app.menu.ComposerMenuContent
import app.panels.ChannelPanelContent
import app.permissions.Permission
import app.session.Session
import app.ui.composer.MessageComposer
import app.chat2.ActionCallback
import chat.revolt.R
import v4.ChannelKind
import v4.ChannelInfo

/** A channel's name; unnamed channels fall back to the first member that is not the current user (also the top bar's). */
fun shownName(channel: v4.Channel?): String? =
    channel?.let { channel ->
        channel.name ?: Session.users[channel.members?.firstOrNull { it != Session.selfId }]
            ?.let { ChannelInfo.displayName(it) }
    }

/**
 * Implements the composable function type that AnimatedContent expects for its content, so an
 * instance can be passed to it directly. The constructor values are only read in invoke or handed
 * on to callbacks and menu content.
 */
class AnimatedContentBody(
    private val state: ChannelViewModel,
    private val channel_id: String,
    private val rfeScope: CoroutineScope,
    private val colors: MutableLongState,
    private val onchanged: Function2<*, *, *>,
    private val input: MutableState<Boolean>,
    private val loading: State<Boolean>,
    private val block1: PickLauncher,
    private val text_bundle: CaptureLauncher,
    private val block2: PickLauncher
) : @Composable (AnimatedContentScope, Boolean) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, flag: Boolean) {
        // The true branch replaces the whole composer with the error text, and
        // state.error.message() is resolved as a string resource id.
        if (flag) Box(Modifier.padding(horizontal = 32.dp, vertical = 16.dp)) {
            Text(
                stringResource(state.error.message()),
                color = MaterialTheme.colorScheme.error,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        } else {
            Column {
                // Each AnimatedVisibility animates its panel in and out as its condition flips.
                // The reply and attachment panels also hide while state.collapsed is true, while
                // the pending panel depends only on pending() being non-null.
                AnimatedVisibility(
                    state.replies.isNotEmpty() && !state.collapsed.value,
                    content = { ChannelPanelContent(6, state, rfeScope)(this) }
                )
                AnimatedVisibility(
                    state.attachments.isNotEmpty() && !state.collapsed.value,
                    content = { AnimatedVisibilityContent(state, 0)(this) }
                )
                AnimatedVisibility(
                    state.pending() != null,
                    content = { AnimatedVisibilityContent(state, 1)(this) }
                )

                // Holds the channel's kind rather than a Boolean, and falls back to TextChannel
                // while state.channel() is null.
                val isDM = state.channel()?.kind ?: ChannelKind.TextChannel

                // Falls back to the untitled string when the channel is null, or when it has
                // neither a name nor another member that resolves to a user.
                val channelName = shownName(state.channel()) ?: stringResource(R.string.untitled)

                // Only the text-change callback is remembered across recompositions; the others
                // are rebuilt each pass. tooLong starts at 100,001 characters, so exactly 100,000
                // is accepted. Uploading is also blocked while anything is pending. The composer (its
                // field, which suggests for the channel it is made for) is made anew for each channel.
                key(channel_id) { MessageComposer(
                    state.messageText.value,
                    ChannelCallback(state, 13),
                    ChannelAction(state, 5),
                    remember { TextChangeCallback(onchanged, 2) },
                    ChannelAction(state, 6),
                    ActionDispatcher(state),
                    isDM, channelName,
                    attachments = state.attachments.isNotEmpty(),
                    canUpload = io.sentry.config.a_2.M(colors.longValue, Permission.UploadFiles) && state.pending() == null,
                    topic = state.channel()?.topic,
                    tooLong = state.messageText.value.length > 100_000, id = channel_id,
                    onAction = ActionCallback(state, 21)
                ) }

                // Opens only when kind() equals DefaultKind and loading is true. Dismissing it
                // goes through ChannelAction selector 7, and its items receive both pick launchers
                // and the capture launcher.
                DropdownMenu(
                    expanded = state.kind() == DefaultKind && loading.value,
                    onDismissRequest = ChannelAction(state, 7),
                    content = { ComposerMenuContent(5, block1, state, text_bundle, block2)(this) }
                )
            }
        }
    }
}
