package app.chat.list

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import api.HttpApi
import app.api.addReaction
import app.api.removeReaction
import app.chat.render.LocalMarkdownState
import app.chat.render.MarkdownState
import app.chat2.ChannelViewModel
import app.chat2.DateDivider
import app.chat2.FailedMessage
import app.chat2.Loading
import app.chat2.MessageMapper
import app.chat2.ProspectiveMessage
import app.chat2.RegularMessage
import app.chat2.SystemMessage
import androidx.media3.exoplayer.ExoPlayer
import app.ui.glue.SliderState
import app.ui.glue.SuspendCollector
import app.ui2.ActionLambda
import app.ui2.PlaybackSyncJob
import app.user.MessageSystemContent
import chat.revolt.R
import chat.actions.MessageReactionInfo
import chat.revolt.activities.media.ImageViewActivity
import chat.revolt.activities.media.VideoViewActivity
import chat.actions.UiEvents
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import markdown.MarkdownView
import state.AppState
import state.Message
import state.MessageFile
import v4.User

/**
 * The open channel's message list, as the content of a reversed LazyColumn: the view model's entries, newest
 * first (so at the bottom), keyed and typed by [MessageMapper]. A long press on a message picks it for the
 * message menu ([menuMessageId] = its id, [menuShown] = true); a tap on its author picks the author for the user
 * sheet ([sheetUserId], [userSheetShown]). [scope] is the screen's scope; only [kind] 1 is built.
 */
class ListContent(
    val viewModel: ChannelViewModel,
    val menuMessageId: MutableState<*>,
    val menuShown: MutableState<*>,
    val scope: CoroutineScope,
    val sheetUserId: MutableState<*>,
    val userSheetShown: MutableState<*>,
    val kind: Int,
) : Function1<LazyListScope, Unit> {
    override fun invoke(list: LazyListScope) {
        val key = MessageMapper(viewModel, 0)
        val contentType = MessageMapper(viewModel, 1)
        list.items(viewModel.items.size, { key(it)!! }, { contentType(it) }) { index ->
            when (val item = viewModel.items.getOrNull(index)) {
                is RegularMessage -> MessageRow(item.message, null)
                is ProspectiveMessage -> MessageRow(item.message, "Sending…")
                is FailedMessage -> MessageRow(item.message, "Not sent")
                is SystemMessage -> MessageSystemContent(item.message, currentComposer, 0)
                is DateDivider -> Text(
                    item.instant.toLocalDateTime(TimeZone.currentSystemDefault()).date.toString(),
                    Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    style = MaterialTheme.typography.labelMedium,
                    textAlign = TextAlign.Center,
                )
                Loading -> Box(Modifier.fillMaxWidth().padding(8.dp), Alignment.Center) { CircularProgressIndicator() }
                null -> {}
            }
        }
    }

    /** One message: its author's name above its text; a message still sending is faded, a failed one says so. */
    @Composable
    private fun MessageRow(message: Message, status: String?) {
        @Suppress("UNCHECKED_CAST")
        Column(
            Modifier.fillMaxWidth()
                .combinedClickable(onLongClick = {
                    (menuMessageId as MutableState<String?>).value = message.id
                    (menuShown as MutableState<Boolean>).value = true
                }) {}
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .alpha(if (status != null) 0.6f else 1f)
        ) {
            // The messages it replies to, above it.
            message.replies?.forEach { android.support.v4.media.session.b_2.d(message.channelId ?: "", it, Modifier, false, {}, currentComposer, 0) }
            val author = message.authorId?.let { id -> AppState.users[id]?.let { User.displayName(it) } ?: id }
            if (author != null) {
                Text(
                    author,
                    Modifier.clickable {
                        (sheetUserId as MutableState<String?>).value = message.authorId
                        (userSheetShown as MutableState<Boolean>).value = true
                    },
                    style = MaterialTheme.typography.labelLarge,
                )
            }
            // A long press on the text opens the message menu too; mentions open in the channel's server.
            val markdown = MarkdownState("", Color.Unspecified, Color.Unspecified, serverId = AppState.channels[message.channelId]?.server) {
                (menuMessageId as MutableState<String?>).value = message.id
                (menuShown as MutableState<Boolean>).value = true
            }
            CompositionLocalProvider(LocalMarkdownState provides markdown) {
                MarkdownView.render(message.content, Modifier, currentComposer, 0, 0)
            }
            // The files it carries, by name: an image opens full screen in the viewer, a video in the video viewer, and
            // another file's label opens its actions.
            val context = LocalContext.current
            message.attachments?.forEach { file ->
                val url = HttpApi.buildUrl("/attachments/${file.id}")
                val actions = remember { mutableStateOf(false) }
                val open = Modifier.clickable {
                    when (file.mimeType.substringBefore('/')) {
                        "image" -> context.startActivity(Intent(context, ImageViewActivity::class.java).setData(Uri.parse(url)))
                        "video" -> context.startActivity(Intent(context, VideoViewActivity::class.java).setDataAndType(Uri.parse(url), file.mimeType))
                        else -> actions.value = true
                    }
                }
                Box {
                    Text("\uD83D\uDCCE ${file.filename}", open, style = MaterialTheme.typography.labelMedium)
                    FileActions(file, url, actions)
                }
                if (file.mimeType.startsWith("audio/")) AudioPlayer(url)
            }
            if (status != null) Text(status, style = MaterialTheme.typography.labelSmall)
            message.reactions?.takeIf { it.isNotEmpty() }?.let { reactions ->
                FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    for ((emoji, users) in reactions) ReactionChip(message, emoji, users)
                }
            }
        }
    }

    /** A file's actions, in a menu under its label: save (an audio file, into the music collection), download, share. */
    @Composable
    private fun FileActions(file: MessageFile, url: String, shown: MutableState<Boolean>) {
        val context = LocalContext.current
        DropdownMenu(shown.value, { shown.value = false }) {
            if (file.mimeType.startsWith("audio/")) {
                DropdownMenuItem({ Text(stringResource(R.string.save)) }, ActionLambda(shown, scope, context, file.filename, file.mimeType, url, 0))
            }
            DropdownMenuItem({ Text(stringResource(R.string.download)) }, {
                shown.value = false
                ActionLambda(scope, context, file, url, viewModel.snackbar, context as Activity)()
            })
            DropdownMenuItem({ Text(stringResource(R.string.share_title)) }, ActionLambda(shown, scope, context, url, file, context as Activity, 2))
        }
    }

    /**
     * An audio file's player: play or pause, and a slider over the track that follows the playing position
     * (PlaybackSyncJob into the held position, SuspendCollector from there into the slider) and seeks where it's moved.
     */
    @Composable
    private fun AudioPlayer(url: String) {
        val player = remember { mutableStateOf<ExoPlayer?>(null) }
        val position = remember { mutableLongStateOf(0) }
        val slider = remember { SliderState() }
        val playing = remember { mutableStateOf(false) }
        LaunchedEffect(url) { player.value = withContext(Dispatchers.IO) { ExoPlayer(url) } }
        val loaded = player.value ?: return
        DisposableEffect(loaded) { onDispose { loaded.release() } }
        LaunchedEffect(loaded) { PlaybackSyncJob(position, loaded).run() }
        LaunchedEffect(loaded) { SuspendCollector(snapshotFlow { position.longValue }.stateIn(this), slider)() }
        // The button's label follows the player, which PlaybackSyncJob pauses at the track's end.
        LaunchedEffect(loaded) { while (true) { playing.value = loaded.isPlaying; delay(100) } }
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton({ if (loaded.isPlaying) loaded.pause() else loaded.play(); playing.value = loaded.isPlaying }) {
                Text(stringResource(if (playing.value) R.string.pause else R.string.play))
            }
            Slider(slider.value.floatValue, { loaded.seekTo(it.toLong()); position.longValue = loaded.currentPosition },
                Modifier.weight(1f), valueRange = 0f..maxOf(loaded.duration, 0).toFloat())
        }
    }

    /**
     * One reaction under a message: the emoji and how many reacted, marked when the user did. A click adds the user's
     * reaction or takes it back; a long press asks to see who reacted.
     */
    @Composable
    private fun ReactionChip(message: Message, emoji: String, users: List<String>) {
        val mine = AppState.selfId in users
        val channelId = message.channelId ?: return
        Text(
            "$emoji ${users.size}",
            Modifier
                .background(if (mine) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant, CircleShape)
                .combinedClickable(onLongClick = { scope.launch { UiEvents.emit(MessageReactionInfo(message.id, emoji)) } }) {
                    scope.launch { try { if (mine) removeReaction(channelId, message.id, emoji) else addReaction(channelId, message.id, emoji) } catch (e: CancellationException) { throw e } catch (e: Exception) { } }
                }
                .padding(horizontal = 8.dp, vertical = 2.dp),
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
