/*
 * Tests reactions with the realtime socket connected. The owner reacts from the message sheet's
 * React action and sees a counted chip. Another user's reaction, made on the server, raises the
 * count. A tap on the chip takes the owner's reaction back, and a long press on the chip emits a
 * MessageReactionInfo event. The socket runs in the connection scope on the IO dispatcher, and
 * tearDown cancels that scope so the connection ends with the test. The channel is never put into
 * AppState by the test itself, so the wait for it to appear shows that state was filled in after
 * connecting.
 */
package chat

import androidx.compose.ui.test.hasText
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import api.HttpApi
import app.chat2.ChannelViewModel
import app.user.ChannelScreen
import chat.actions.MessageReactionInfo
import chat.actions.UiEvents
import chat.revolt.ServerTest
import chat.revolt.shows
import chat.revolt.clickOnUiThread
import chat.revolt.setActivityContent
import chat.revolt.startFromManifest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.react
import state.AppState
import websocket.RealtimeSocket

/** Reactions in the open channel, with the realtime socket connected: from the message sheet, and on their chips. */
@RunWith(RobolectricTestRunner::class)
class ReactionsTest : ServerTest() {
    private val owner = server.createAccount("owner@b.example", "secret", "owner")
    private val ann = server.createAccount("ann@b.example", "secret", "ann").userId
    private val general = server.createChannel("general")
    /**
     * Holds the socket's coroutine apart from the test thread so tearDown can cancel it.
     */
    private val connection = CoroutineScope(Dispatchers.IO)
    private val vm = viewModels(ChannelViewModel())

    @After
    fun tearDown() {
        connection.cancel()
    }

    @Test
    fun aReactionFromTheSheetShowsAsAChipThatTogglesAndTellsWhoReacted() {
        val hers = server.postMessage(general.id, ann, "her words")
        System.setProperty("api.url", server.start())
        val activity = startFromManifest()
        HttpApi.sessionToken = owner.token
        AppState.setReady(false)
        // Launched in its own scope so the test thread goes on while the connection runs.
        connection.launch { RealtimeSocket.connect(owner.token) }
        compose.waitUntil(5_000) { AppState.channels[general.id] != null }
        compose.setActivityContent(activity) { ChannelScreen(general.id, {}, true, vm, currentComposer, 0) }

        compose.shows(hasText("her words"))
        compose.onAllNodesWithText("her words")[0].performTouchInput { longClick() }
        compose.clickOnUiThread(compose.onNodeWithText("React"))
        compose.clickOnUiThread(compose.onAllNodesWithText("\uD83D\uDE00")[0])
        // The wait reads the server's store: the reaction's user set must be exactly the owner.
        compose.waitUntil(5_000) { server.messages[general.id]!!.single().reactions["\uD83D\uDE00"] == setOf(owner.userId) }
        // A chip shows the emoji followed by its count.
        compose.shows(hasText("\uD83D\uDE00 1"))

        // A reaction from the other user made on the server reaches the app after the fact and
        // raises the chip's count to 2.
        server.react(general.id, hers.id, ann, "\uD83D\uDE00")
        compose.shows(hasText("\uD83D\uDE00 2"))
        // The chip takes the user's own reaction back.
        compose.clickOnUiThread(compose.onNodeWithText("\uD83D\uDE00 2"))
        compose.shows(hasText("\uD83D\uDE00 1"))
        // Only the owner's reaction was removed; the other user's stays.
        assertEquals(setOf(ann), server.messages[general.id]!!.single().reactions["\uD83D\uDE00"])

        // Drains earlier events so the check below sees only the long press's event.
        while (UiEvents.channel.tryReceive().isSuccess) Unit
        compose.onNodeWithText("\uD83D\uDE00 1").performTouchInput { longClick() }
        compose.waitUntil(5_000) { !UiEvents.channel.isEmpty }
        // The event names the message and the emoji whose reactors are asked for.
        assertEquals(MessageReactionInfo(hers.id, "\uD83D\uDE00"), UiEvents.channel.tryReceive().getOrNull())
    }
}
