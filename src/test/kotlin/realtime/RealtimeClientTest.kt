/*
 * Connects RealtimeSocket to a ChatServer's websocket and checks what reaches AppState. The Ready
 * frame fills the store and marks it ready; later frames update channels, members and servers and
 * are also passed on through AppState.events in arrival order. Each test starts the server, resets
 * readiness and drains leftover events, then runs the socket in a coroutine that it cancels at the
 * end. The account, server and channel built as fields are made afresh for each test instance,
 * since JUnit creates one instance per test.
 */
package realtime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import receivable.ChannelUpdateFrame
import receivable.ServerDeleteFrame
import receivable.ServerMemberJoinFrame
import server.ChatServer
import server.addMembers
import server.deleteServer
import server.updateChannel
import state.AppState
import v4.Channel
import websocket.RealtimeSocket

/** The realtime client against the server stand-in's websocket, at the `api.url` setting. */
class RealtimeClientTest {
    private val chat = ChatServer()
    private val owner = chat.createAccount("owner@b.example", "secret", "owner")
    private val home = chat.createServer("home", owner.userId)
    private val general = chat.createChannel("general", home.id)

    @Before
    fun setUp() {
        System.setProperty("api.url", chat.start())
        AppState.setReady(false)
        // Drain events a previous test left behind, so nextEvent sees only this test's frames.
        while (AppState.events.tryReceive().isSuccess) Unit
    }

    @After
    fun tearDown() {
        chat.stop()
        System.clearProperty("api.url")
    }

    /**
     * Every wait on events is bounded, so a frame that never comes fails the test after five
     * seconds instead of hanging it.
     */
    private suspend fun nextEvent() = withTimeout(5_000) { AppState.events.receive() }

    @Test
    fun aSessionMakesTheStoreReadyAndAChannelUpdateReachesStoreAndEvents() = runBlocking {
        // connect keeps running while the socket is open, so it is launched on IO and the test
        // waits on readiness instead.
        val connection = launch(Dispatchers.IO) { RealtimeSocket.connect(owner.token) }
        withTimeout(5_000) { AppState.awaitReady() }
        assertEquals("general", AppState.channels[general.id]!!.name)
        assertEquals(owner.userId, AppState.selfId)
        // The Ready frame that filled the store comes first, as JSON (it has no frame class).
        assertEquals("Ready", (nextEvent() as JsonObject)["type"]!!.jsonPrimitive.content)

        chat.updateChannel(general.id, "lounge")
        assertEquals(ChannelUpdateFrame(id = general.id, data = Channel(name = "lounge")), nextEvent())
        assertEquals("lounge", AppState.channels[general.id]!!.name)
        connection.cancel()
    }

    @Test
    fun eachFrameOfABulkIsDeliveredAndAServerDeleteTakesItsChannelsAndMembers() = runBlocking {
        val ann = chat.createAccount("ann@b.example", "secret", "ann").userId
        val bob = chat.createAccount("bob@b.example", "secret", "bob").userId
        val connection = launch(Dispatchers.IO) { RealtimeSocket.connect(owner.token) }
        withTimeout(5_000) { AppState.awaitReady() }
        // Discard the Ready event, so the next reads are the membership frames.
        nextEvent()

        chat.addMembers(home.id, ann, bob)
        // Adding two members at once reaches the client as two join frames, each delivered as its
        // own event in the order the members were given.
        assertEquals(listOf(ServerMemberJoinFrame(id = home.id, user = ann), ServerMemberJoinFrame(id = home.id, user = bob)), listOf(nextEvent(), nextEvent()))
        assertTrue(AppState.members.contains(home.id, bob))

        chat.deleteServer(home.id)
        assertEquals(ServerDeleteFrame(id = home.id), nextEvent())
        assertNull(AppState.servers[home.id])
        // Deleting the server also takes its channel and member entries out of the store, not only
        // the server entry.
        assertNull(AppState.channels[general.id])
        assertFalse(AppState.members.contains(home.id, ann))
        connection.cancel()
    }

    @Test
    fun anUnknownSessionTokenIsRefusedAndTheStoreStaysNotReady() {
        // connect fails with an exception whose message is the server's error type, and the
        // timeout keeps a stalled connection from blocking the test.
        val refused = assertThrows(Exception::class.java) { runBlocking { withTimeout(5_000) { RealtimeSocket.connect("unknown") } } }
        assertEquals("InvalidSession", refused.message)
        // After a refused session the store is still not ready and no event has been queued.
        assertFalse(AppState.readState.c.value)
        assertTrue(AppState.events.isEmpty)
    }
}
