/*
 * A text field for writing chat messages that rebuilds a shared suggestion list each time the
 * cursor moves, and can send on Ctrl+Enter. On every selection change it reports the range to the
 * listener and to selectionState, starts a SearchJob and empties suggestions. With a collapsed
 * cursor it then refills the list from the word before the cursor: emoji shortcodes and channel
 * records after ':', members after '@', and the server's channels after '#'. serverId is read on
 * each change, so the '#' branch and member search in server channels only work once the caller
 * has set it.
 */
package app.chat.composer

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import app.chat.reactions.InputEditText
import app.continuation.SearchIndexHolder
import app.chat.suggest.ItemSuggestion
import app.chat.suggest.SuggestionItem
import app.dispatch2.ActionDispatcher
import codec.cbor.CborInitBlocks
import content.ContentTypes
import emoji.QueryMapper
import inputcontent.InputContentUtil
import launcher.CoroutineLauncher
import scope.LaunchScope
import snapshot.MutableItemList
import state.ObservableState
import store.AppState
import v4.ChannelType
import viewmodel.ChatViewModel

class ComposerInput(context: Context, val selectionListener: (Pair<Int, Int>)-> Unit, val scope: LaunchScope, val suggestions: MutableItemList<Any>, val channelId: String?, val selectionState: ObservableState<Pair<Int, Int>>, val stateFlow: ChatViewModel, val sendOnCtrlEnter: Boolean, val onSend: () -> Unit): InputEditText(context, null, 0) {

    /**
     * Stays null until the caller assigns it; while null, '#' gives no suggestions and '@' finds
     * no members in text or voice channels.
     */
    var serverId: String? = null

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        var ic = super.onCreateInputConnection(outAttrs)

        InputContentUtil.acceptTypes(outAttrs, arrayOf("image/*"))

        val types = ContentTypes.typesFor(this)
        if (types != null) {

            InputContentUtil.acceptTypes(outAttrs, types)

            ic = ic?.let {

                InputContentUtil.wrap(it, outAttrs, ActionDispatcher(this, 10))

            }
        }

        return ic
    }

    // Ctrl+Enter sends the message when that option is enabled
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Returning true consumes the key-up, so the default Enter handling does not also run
            // after onSend.
            if (event.isCtrlPressed && sendOnCtrlEnter) {
                onSend()
                true
            } else {
                super.onKeyUp(keyCode, event)
            }
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // The text view's own constructor reports its first selection, before this class's fields are set.
        @Suppress("SENSELESS_COMPARISON")
        if (selectionState == null) return

        // The listener and selectionState both get the same (start, end) pair before any
        // suggestion work starts.
        selectionListener(selStart to selEnd)
        selectionState.value = selStart to selEnd

        // A SearchJob is launched on every selection change, including changes that produce no
        // suggestions.
        CoroutineLauncher.launch(scope, intent = SearchJob(stateFlow))
        // Clearing first means blank text, a range selection or an unmatched prefix all leave the
        // list empty.
        suggestions.clear()

        if (text?.isBlank() == true) return
        if (selStart != selEnd) return

        // Suggest completions for the word right before the cursor
        text?.let { editable ->
            val intermediate = editable.subSequence(0, selStart).toString()
            // Only single spaces split words, so "hi :smi" gives ":smi", but "hi\n:smi" gives
            // "hi\n:smi", which matches no prefix.
            val segments = intermediate.split(" ")

            val room = segments.lastOrNull()

            if (room != null) {
                // A finished shortcode such as ":smile:" gets no suggestions, and neither does a
                // lone ":", which both starts and ends with ':'.
                if (room.startsWith(':') && !room.endsWith(':')) {

                    val layout = room.substring(1)

                    // For each matched emoji, the shortcode shown is the first one that starts
                    // with the query, or else its first shortcode. For example, ["grinning",
                    // "smile"] with query "sm" gives "smile".
                    val identifiers = SearchIndexHolder.repository.emojis.asSequence().map(QueryMapper(layout, 2)).flatten().toList().map { item ->
                        item.shortcodes.filter { it.startsWith(layout) }.ifEmpty { item.shortcodes }.first() to item
                    }.map {
                        SuggestionItem(
                            shortcode = it.first,
                            emoji = it.second.base.joinToString("", transform = CborInitBlocks(17)),
                            channel = null,
                            query = layout
                        )
                    }
                    // If two emojis end up with the same shortcode, only the first is kept.
                    val identifierMessages = identifiers.distinctBy { it.shortcode }

                    // Matching is a case-sensitive prefix test on the channel name. The
                    // suggestion's shortcode is the channel id wrapped in colons.
                    val channels = AppState.channelRecords.values.filter { it.name?.startsWith(layout) == true }
                    val channelSuggestions = channels.map {
                        if (it.name != null) {
                            SuggestionItem(
                                shortcode = ":${it.id}:",
                                emoji = null,
                                channel = it,
                                query = layout
                            )
                        } else {
                            null
                        }
                    }.filterNotNull().distinctBy { it.channel?.id }

                    // Emoji suggestions come before channel suggestions in the list.
                    val combined = identifierMessages + channelSuggestions

                    suggestions.addAll(combined)
                } else if (room.startsWith('@')) {
                    // Without a channel id, '@' leaves the list empty, since it was already
                    // cleared.
                    if (channelId == null) return
                    val sid = serverId
                    val query = room.substring(1)

                    val channel = AppState.channels[channelId]
                    val members: List<ItemSuggestion> = if (channel == null) {
                        emptyList()
                    } else {
                        // How members are gathered depends on the channel kind. Every branch
                        // matches names with a case-sensitive prefix.
                        when (channel.kind?.type) {
                            // the one member who is not the signed-in user
                            ChannelType.Channel -> {
                                val otherId = channel.members?.firstOrNull { it != AppState.selectedItem }
                                val item = otherId?.let { AppState.itemIndex[it] }
                                if (item != null && item.name?.startsWith(query) == true) {
                                    listOf(ItemSuggestion(item = item, memberShip = null, query = query))
                                } else {
                                    emptyList()
                                }
                            }
                            // Member ids that have no entry in itemIndex are skipped.
                            ChannelType.Group -> (channel.members?.mapNotNull {
                                AppState.itemIndex[it]
                            } ?: emptyList()).filter { it.name?.startsWith(query) == true }.map {
                                ItemSuggestion(item = it, memberShip = null, query = query)
                            }
                            ChannelType.Personal -> {
                                // A personal channel can only suggest the selected item itself.
                                val item = AppState.itemIndex[AppState.selectedItem]
                                if (item != null && item.name?.startsWith(query) == true) {
                                    listOf(ItemSuggestion(item = item, memberShip = null, query = query))
                                } else {
                                    emptyList()
                                }
                            }
                            // server channels: match nicknames and user names of the server's members
                            ChannelType.TextChannel, ChannelType.VoiceChannel -> {
                                // Members are only searched with a known server and at least two
                                // characters after '@'.
                                if (sid != null && query.length >= 2) {
                                    val server = AppState.serverMembers.byServer[sid]

                                    // Members whose nickname matches are kept only when their user
                                    // id resolves in itemIndex.
                                    val nicknames = server?.values?.filter { it.nickname?.startsWith(query) == true }?.map { it to AppState.itemIndex[it.user?.id] }?.filter { it.second != null }?.map { it.first to it.second!! }

                                    // Every indexed item whose name matches is kept only if
                                    // memberOf finds it in this server. Nickname matches come
                                    // first in the combined list, so they win the removal of
                                    // duplicates by user.
                                    val names = AppState.itemIndex.values.filter { it.name?.startsWith(query) == true }.mapNotNull { info -> info.userId?.let {  AppState.serverMembers.memberOf(sid, it) to info } }.filter { it.first != null }.map { it.first!! to it.second }

                                    ((nicknames?: emptyList()) + names).distinctBy { it.first.user }.map { ItemSuggestion(memberShip = it.first, item = it.second, query = query) }

                                } else emptyList()
                            }
                            null -> emptyList()
                        }
                    }

                    suggestions.addAll(members)
                } else if (room.startsWith('#')) {

                    // '#' needs a server, so direct and group chats get no channel suggestions.
                    val groupID = this.serverId ?: return
                    val query = room.substring(1)

                    // Channel ids with no entry in AppState.channels are skipped, and a server
                    // missing from AppState.servers gives an empty list.
                    val channels = AppState.servers[groupID]?.channelIds?.mapNotNull {
                        AppState.channels[it]
                    }?.filter { it.name?.startsWith(query) == true }?.map {
                        GroupSuggestion(query, it)
                    } ?: emptyList()


                    suggestions.addAll(channels)
                }
            }
        }
    }
}
