/*
 * Routes each realtime event into the open channel's item list and its typing set. Each branch
 * first drops events whose channel id differs from the current channel's, and unmatched event
 * types fall through to an empty branch. A new message goes to the front of the list only when
 * atLatestMessages is true, where it replaces the pending copy that carries its nonce, and it is
 * then acknowledged. Edits merge a decoded partial message into the shown one, reaction frames
 * re-read the message from ApiState.messageCache, and a reconnect reloads the messages and
 * observes the socket again.
 */
package app.chat2

import androidx.lifecycle.viewModelScope
import app.api.ApiJson
import app.api.ApiState
import app.api.ackMessage
import app.api.fetchMember
import app.home.NoCurrentChannelDestination
import app.user.fetchUser
import app.user.getUserCached
import chat.actions.ActionChannel
import chat.actions.ChatNavigate
import com.example.messages.Message
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.launch
import receivable.ChannelDeleteFrame
import receivable.ChannelStartTypingFrame
import receivable.ChannelStopTypingFrame
import receivable.MessageDeleteFrame
import receivable.MessageReactFrame
import receivable.MessageRemoveReactionFrame
import receivable.MessageUnreactFrame
import receivable.MessageUpdateFrame
import websocket.ReconnectedEvent

internal suspend fun ChannelViewModel.processEvent(event: Any) {
    when (event) {
        is Message -> {
            if (event.channel != channel?.id) return

            val author = event.author
            // The author is fetched only on a cache miss, so a second message from the same author
            // skips the fetch.
            if (author != null && ApiState.userCache[author] == null) {
                ApiState.userCache[author] = fetchUser(author)
            }

            val serverId = channel?.server
            if (serverId != null) {
                // A failed member fetch is logged and ignored, so the message is still handled.
                try {
                    event.author?.let { fetchMember(serverId, it, false) }
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("ChannelScreenViewModel", "Failed to fetch member", e)
                }
            }

            // Already shown, nothing to add (checked after the fetches above, which suspend while a reload
            // may bring the message in)
            if (channelItems.any {
                    (it is RegularMessage && it.message.id == event.id) ||
                        (it is SystemMessage && it.message.id == event.id)
                }
            ) return

            // When atLatestMessages is false nothing is inserted, but the message is still
            // acknowledged below.
            if (atLatestMessages) {
                // A non-null system field selects SystemMessage, which is why the duplicate check
                // above looks at both kinds.
                val newItem = if (event.system != null) SystemMessage(event) else RegularMessage(event)
                // The pending copy carrying this nonce is replaced by the real message
                replaceItems(
                    listOf(newItem) + channelItems.filterNot {
                        // A pending item matches when its message id equals the nonce, so with a
                        // null nonce only pending items with a null id are dropped.
                        it is PendingMessage && it.message.id == event.nonce
                    }
                )
            }

            // A message without an id may be shown but is never acknowledged; an acknowledgement that fails is logged
            // in the model's scope, as markRead's is.
            val messageId = event.id ?: return
            // The acknowledgement runs in its own coroutine, so the next event is not held up by
            // it.
            channel?.id?.let { viewModelScope.launch { ackMessage(it, messageId) } }
        }

        is MessageDeleteFrame -> {
            if (event.channel != channel?.id) return

            // This removes every RegularMessage with the id. An unknown id still calls
            // replaceItems with the same contents.
            replaceItems(channelItems.filterNot { it is RegularMessage && it.message.id == event.id })
        }

        is MessageUpdateFrame -> {
            if (event.channel != channel?.id) return

            // Decoding happens before the check that the message is shown, so a malformed payload
            // throws even for an off-screen message.
            val partial = ApiJson.decodeFromJsonElement(Message.serializer(), event.data)
            channelItems.find { it is RegularMessage && it.message.id == event.id } ?: return

            partial.author?.let { getUserCached(it) }

            replaceItems(channelItems.map { item ->
                if (item is RegularMessage && item.message.id == event.id) {
                    // mergeWithPartial produces the merged message, and a new RegularMessage wraps
                    // it so the item is replaced rather than changed in place.
                    RegularMessage(item.message.mergeWithPartial(partial))
                } else {
                    item
                }
            })
        }

        is MessageReactFrame -> {
            if (event.channel != channel?.id) return
            if (!channelItems.any { it is RegularMessage && it.message.id == event.id }) return

            // Refresh the message from the cache
            replaceItems(channelItems.map { item ->
                if (item is RegularMessage && item.message.id == event.id) {
                    // If messageCache has no entry for the id, the old item is kept and the list
                    // content stays the same.
                    ApiState.messageCache[event.id]?.let { RegularMessage(it) } ?: item
                } else {
                    item
                }
            })
        }

        is MessageUnreactFrame -> {
            if (event.channel != channel?.id) return
            // This is the same cache refresh as for a react frame.
            if (!channelItems.filterIsInstance<RegularMessage>().any { it.message.id == event.id }) return

            replaceItems(channelItems.map { item ->
                if (item is RegularMessage && item.message.id == event.id) {
                    ApiState.messageCache[event.id]?.let { RegularMessage(it) } ?: item
                } else {
                    item
                }
            })
        }

        is MessageRemoveReactionFrame -> {
            if (event.channel != channel?.id) return
            if (!channelItems.filterIsInstance<RegularMessage>().any { it.message.id == event.id }) return

            replaceItems(channelItems.map { item ->
                if (item is RegularMessage && item.message.id == event.id) {
                    ApiState.messageCache[event.id]?.let { RegularMessage(it) } ?: item
                } else {
                    item
                }
            })
        }

        is ChannelStartTypingFrame -> {
            if (event.id != channel?.id) return
            // Repeated start frames and the user's own typing are ignored, so this branch adds
            // each other user once.
            if (event.user in typingUsers) return
            if (event.user == ApiState.selfId) return

            getUserCached(event.user)
            typingUsers.add(event.user)
        }

        is ChannelStopTypingFrame -> {
            if (event.id != channel?.id) return
            // Stop frames for users who are not in the set are ignored.
            if (event.user !in typingUsers) return

            typingUsers.remove(event.user)
        }

        is ChannelDeleteFrame -> {
            if (event.id != channel?.id) return

            // With no server id, no navigation is emitted.
            val serverId = channel?.server ?: return
            ActionChannel.emit(ChatNavigate(NoCurrentChannelDestination(serverId)))
        }

        is ReconnectedEvent -> {
            // This calls loadMessages with null and true, then starts observing the socket events
            // again.
            loadMessages(null, true)
            observeFlows()
        }

        else -> {}
    }
}
