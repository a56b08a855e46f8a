package app.chat.render

import android.content.Context
import android.net.Uri
import chat.actions.EmoteInfo
import chat.actions.OpenUserSheet
import chat.actions.SwitchChannel
import chat.actions.UiEvents

/** The kinds of link in rendered text, under the name the click handler uses; only clickable ones are tried. */
typealias LinkType = ElementKind

val ElementKind.enabled: Boolean get() = clickable

/** A link into the app: one naming a channel (`…/channel/{id}`) opens that channel. */
@Suppress("UNUSED_PARAMETER")
suspend fun openInternalLink(context: Context, uri: Uri) {
    val segments = uri.pathSegments
    val channel = segments.indexOf("channel").takeIf { it >= 0 && it + 1 < segments.size } ?: return
    fetchChannelMention(segments[channel + 1])
}

/** A user mention opens the user's sheet (in the server of the rendered text, when it has one). */
suspend fun fetchUserMention(userId: String, state: MarkdownState) = UiEvents.emit(OpenUserSheet(userId, state.serverId))

/** A channel mention opens the channel in home, as its row in the drawer does. */
suspend fun fetchChannelMention(channelId: String) = UiEvents.emit(SwitchChannel(channelId))

/** A custom emote opens its info sheet. */
suspend fun fetchCustomEmote(emoteId: String) = UiEvents.emit(EmoteInfo(emoteId))
