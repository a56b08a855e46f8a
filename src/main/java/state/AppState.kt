package state

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.gesture.GestureType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import model.ChannelEntry
import model.PrivacyOptions
import v4.ChannelInfo
import v4.Member
import kotlin.coroutines.CoroutineContext

/**
 * The app's one global state. Screens read it as Compose snapshot state, so they recompose when it
 * changes. The other packages' AppState (and ApiState, Store) names are typealiases to this object.
 */
object AppState {
    private val ready = mutableStateOf(false)

    /** Marks the store as filled (or not); [awaitReady] callers resume once it is true. */
    fun setReady(value: Boolean) {
        // Applied as a snapshot so that waiting snapshotFlows see it at once.
        Snapshot.withMutableSnapshot { ready.value = value }
    }

    /** Suspends until the store is marked ready; returns at once when it already is. */
    suspend fun awaitReady() {
        snapshotFlow { ready.value }.first { it }
    }

    /** Realtime events in arrival order; one receiver takes each. */
    val events = Channel<Any?>(Channel.UNLIMITED)

    /** The shared dispatcher that long work is moved onto. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Where the open channel handles realtime events: the UI thread, as the socket applies its frames, so a list drawn there never reads one half-written. */
    val realtimeContext: CoroutineContext get() = Dispatchers.Main

    /** The signed-in user's id. */
    var selfId: String? by mutableStateOf(null)
    val userId: String? get() = selfId
    val selectedItem: String? get() = selfId

    /** The current session's id (kept as "sessionId" beside its token); the sessions list selects it as [selectedItemId]. */
    val sessionId: String? get() = app.storage.PresetHeadersUpdater(chat.revolt.RevoltApplication.instance).read("sessionId")
    val selectedItemId: String? get() = sessionId

    /** The signed-in account's user, under the names the profile form reads it. */
    val currentAccountId: String? get() = selfId
    val accounts: StoreMap<ChannelInfo> get() = users

    /** Users by id. */
    val users = StoreMap<ChannelInfo>()
    val userCache: StoreMap<ChannelInfo> get() = users
    val channelInfos: StoreMap<ChannelInfo> get() = users
    val itemIndex: StoreMap<ChannelInfo> get() = users

    /** Channels by id. */
    val channels = StoreMap<v4.Channel>()

    /** Messages by id. */
    val messages = StoreMap<Message>()
    val messageCache: StoreMap<Message> get() = messages

    /** The custom emoji by id, as the composer's suggestions read them. */
    val channelRecords: StoreMap<CustomEmoji> get() = EmojiCache.byId
    val records: StoreMap<CustomEmoji> get() = EmojiCache.byId
    val emojis: StoreMap<CustomEmoji> get() = EmojiCache.byId

    /** Servers by id. */
    val servers = StoreMap<ChannelEntry>()

    /** Server members, by server and then user id. */
    val members = ServerMembers()
    val serverMembers: ServerMembers get() = members

    /** Read marks: [ReadState.c] is the ready state, [ReadState.s] the channels' read info by channel id. */
    val readState = ReadState(ready)

    /** The message gesture in use. */
    val gestureState = mutableStateOf(GestureType.None)

    val privacyOptionsState = mutableStateOf(PrivacyOptions())
    fun privacyOptions(): PrivacyOptions = privacyOptionsState.value

    /** Setting sections waiting to be stored. */
    private val pendingKeysState = mutableStateOf(emptySet<String>())
    fun pendingKeys(): Set<String> = pendingKeysState.value
    fun setPendingKeys(keys: Set<String>) {
        pendingKeysState.value = keys
    }
}

/** A snapshot-state map by id; [items] is a copy of its values. */
class StoreMap<V>(private val map: SnapshotStateMap<String, V> = mutableStateMapOf()) : MutableMap<String, V> by map {
    val items: List<V> get() = map.values.toList()
}

class ServerMembers {
    val byServer = mutableStateMapOf<String, SnapshotStateMap<String, Member>>()

    fun contains(serverId: String, userId: String): Boolean = byServer[serverId]?.containsKey(userId) == true

    fun memberOf(serverId: String, userId: String): Member? = byServer[serverId]?.get(userId)

    /** Stores [member] under its user id; a member without one has no key and is not stored. */
    fun put(serverId: String, member: Member) {
        val userId = member.id?.user ?: return
        byServer.getOrPut(serverId) { mutableStateMapOf() }[userId] = member
    }
}

class ReadState(val c: State<Boolean>) {
    /** A channel's read mark: the newest message the user has read there ([lastId]; null: none yet). */
    data class ChannelInfo(val lastId: String?) {
        companion object {
            fun withLatestMessageId(info: ChannelInfo, messageId: String) = info.copy(lastId = messageId)
        }
    }

    val s = mutableStateMapOf<String, ChannelInfo>()

    /** Whether [channel] has a message newer than its read mark; a channel without a mark has none to show. */
    fun isUnread(channel: v4.Channel): Boolean {
        val mark = s[channel.id ?: return false] ?: return false
        return channel.latestMessageId != null && channel.latestMessageId != mark.lastId
    }
}
