/*
 * Runs the realtime path end to end against an in-process ChatServer. Each test connects
 * RealtimeSocket on an IO coroutine, waits for AppState to report ready, and attaches a
 * ChannelViewModel to a channel taken from AppState. The view model collects
 * RealtimeSocket.events, so tests wait for the shared flow's subscriber count before the server
 * pushes anything. They then poll the view model and the server's lastRead map. tearDown stops the
 * server and clears the api.url property and HttpApi's session token.
 */
package chat

import androidx.compose.runtime.snapshots.Snapshot
import api.HttpApi
import app.api.fetchMember
import app.chat2.ChannelViewModel
import app.chat2.RegularMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ChatServer
import server.addMembers
import server.deleteMessage
import server.dropConnections
import server.editMessage
import server.sendMessage
import server.setTyping
import state.AppState
import websocket.RealtimeSocket
import java.awt.EventQueue
import java.util.concurrent.ConcurrentHashMap
import chat.revolt.TestViewModels

/** The open channel's view model follows the server's pushes through the realtime socket from its start. */
@RunWith(RobolectricTestRunner::class)
class LiveChannelTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server; tearDown stops
     * it.
     */
    private val chat = ChatServer()
    private val owner = chat.createAccount("owner@b.example", "secret", "owner")
    private val ann = chat.createAccount("ann@b.example", "secret", "ann").userId
    private val general = chat.createChannel("general")
    private val other = chat.createChannel("other")

    @get:Rule
    val viewModels = TestViewModels()

    @After
    fun tearDown() {
        chat.stop()
        System.clearProperty("api.url")
        HttpApi.sessionToken = null
    }

    /**
     * Polls every 20 ms; going past 5 seconds throws and fails the test.
     */
    private suspend fun until(check: () -> Boolean) = withTimeout(5_000) { while (!check()) delay(20) }

    /**
     * Casts every item, so it holds only while the list has regular messages alone.
     */
    private fun ChannelViewModel.contents() = channelItems.map { (it as RegularMessage).message.content }

    @Test
    fun pushedMessagesEditsDeletesAndTypingReachTheOpenChannelOnly() = runBlocking {
        System.setProperty("api.url", chat.start())
        HttpApi.sessionToken = owner.token
        // Cleared before connecting, so awaitReady waits for this connection's ready state.
        AppState.setReady(false)
        // The connection runs on an IO coroutine while events arrive; the test cancels it at the
        // end.
        val connection = launch(Dispatchers.IO) { RealtimeSocket.connect(owner.token) }
        withTimeout(5_000) { AppState.awaitReady() }
        val vm = viewModels(ChannelViewModel()).apply { channel = AppState.channels[general.id] }
        // Pushes sent before the view model subscribes could be missed, so the wait on
        // subscriptionCount makes them follow the start of collection.
        val subscribers = (RealtimeSocket.events as MutableSharedFlow<Any>).subscriptionCount
        until { subscribers.value > 0 }
        // The shown list is written only on the UI thread, where it is drawn (read half-written, it froze the window).
        val writtenOnUiThread = ConcurrentHashMap.newKeySet<Boolean>()
        // For each write to vm.items, records whether it ran on the AWT event dispatch thread; the
        // final assertion accepts only true.
        val writes = Snapshot.registerGlobalWriteObserver { if (it === vm.items) writtenOnUiThread += EventQueue.isDispatchThread() }

        // Sent to the other channel first, so any leak into this view model would show in its
        // list.
        chat.sendMessage(other.id, ann, "elsewhere")
        val first = chat.sendMessage(general.id, ann, "hello")
        val second = chat.sendMessage(general.id, ann, "again")
        until { vm.channelItems.size == 2 }
        // Newest first; the other channel's message is dropped, and the newest shown one is acknowledged.
        assertEquals(listOf("again", "hello"), vm.contents())
        // lastRead is keyed by user, then channel; seeing the newest id there shows the view model
        // acknowledged it.
        until { chat.lastRead[owner.userId]?.get(general.id) == second.id }

        chat.editMessage(general.id, first.id, "hello, edited")
        until { vm.contents() == listOf("again", "hello, edited") }
        chat.deleteMessage(general.id, second.id)
        until { vm.contents() == listOf("hello, edited") }

        chat.setTyping(general.id, ann, true)
        // The owner typing in the other channel must not appear here.
        chat.setTyping(other.id, owner.userId, true)
        until { vm.typingUsers.toList() == listOf(ann) }
        chat.setTyping(general.id, ann, false)
        until { vm.typingUsers.isEmpty() }
        writes.dispose()
        // A set holding only true means every write to the list happened on the UI thread.
        assertEquals(setOf(true), writtenOnUiThread)
        connection.cancel()
    }

    @Test
    fun afterAReconnectTheOpenChannelKeepsFollowingPastTheEventBuffer() = runBlocking {
        System.setProperty("api.url", chat.start())
        HttpApi.sessionToken = owner.token
        AppState.setReady(false)
        launch(Dispatchers.IO) { RealtimeSocket.connect(owner.token) }.also { withTimeout(5_000) { AppState.awaitReady() } }
        viewModels(ChannelViewModel()).apply { channel = AppState.channels[general.id] }
        val subscribers = (RealtimeSocket.events as MutableSharedFlow<Any>).subscriptionCount
        until { subscribers.value > 0 }
        // Subscriber count after the first connection, so the wait below sees a new subscription
        // made after the reconnect.
        val before = subscribers.value
        chat.dropConnections()
        // Ready is cleared again before reconnecting, as before the first connect.
        AppState.setReady(false)
        val connection = launch(Dispatchers.IO) { RealtimeSocket.connect(owner.token) }
        // The reconnect's handling (reload, then follow anew) never returns to the first collector, which must not hold the socket.
        until { subscribers.value > before }
        // 150 rounds of two typing events push 300 events; the message sent afterwards still being
        // acknowledged shows the new collector keeps up.
        repeat(150) { chat.setTyping(general.id, ann, true); chat.setTyping(general.id, ann, false) }
        val last = chat.sendMessage(general.id, ann, "after")
        // The last message's acknowledgement shows it reached the open channel.
        until { chat.lastRead[owner.userId]?.get(general.id) == last.id }
        connection.cancel()
    }

    @Test
    fun memberFetchCachesAMemberAndThrowsTheServersMessageForANonMember() = runBlocking {
        System.setProperty("api.url", chat.start())
        HttpApi.sessionToken = owner.token
        val hub = chat.createServer("hub", owner.userId)
        chat.addMembers(hub.id, ann)
        // A member's fetch stores the member in AppState.members under the server and user ids.
        fetchMember(hub.id, ann, false)
        assertTrue(AppState.members.contains(hub.id, ann))
        val outsider = chat.createAccount("out@b.example", "secret", "out").userId
        // The suspending call is wrapped in runBlocking because assertThrows takes a plain lambda.
        val error = assertThrows(Exception::class.java) { runBlocking { fetchMember(hub.id, outsider, false) } }
        // The exception carries the server's message text unchanged.
        assertEquals("Not a member of this server", error.message)
    }
}
