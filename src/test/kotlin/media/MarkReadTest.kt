/*
 * Drives the app against a local chat server and checks read marking end to end. It puts two
 * messages in a channel, signs in and opens the channel from its list row. It then waits until the
 * server records the newest message as the user's last read, and until the client's read state no
 * longer counts the channel as unread.
 */
package media

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import chat.revolt.ServerTest
import chat.revolt.clickOnUiThread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.AppState

/** An open channel whose list reaches its newest message is marked read (CollectFlowLambda → EventSink kind 9). */
@RunWith(RobolectricTestRunner::class)
class MarkReadTest : ServerTest() {
    @Test
    fun reachingTheBottomOfAChannelMarksItRead() {
        val ada = server.createAccount("ada@example.com", "secret", "ada")
        val general = server.createChannel("general")
        server.postMessage(general.id, ada.userId, "first")
        server.postMessage(general.id, ada.userId, "newest")
        System.setProperty("api.url", server.start())
        val activity = startSignedIn(ada.token)
        // The matcher wants a clickable node with the channel's name that takes no text input, so
        // a text field holding the same word is never picked.
        val row = hasText("general") and SemanticsMatcher.keyIsDefined(SemanticsActions.OnClick) and
            SemanticsMatcher.keyNotDefined(SemanticsActions.SetText)
        compose.waitUntil(10_000) { compose.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
        // Checked before opening, so that the later wait shows a change rather than a state that
        // held from the start.
        assertEquals(true, AppState.readState.isUnread(AppState.channels[general.id]!!))
        compose.waitForIdle()
        compose.clickOnUiThread(compose.onAllNodes(row)[0])
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("newest")).fetchSemanticsNodes().isNotEmpty() }
        // The newest id comes from the server's own list, whose last entry is the message posted
        // second.
        val newest = server.messages[general.id]!!.last().id
        compose.waitUntil(10_000) { server.lastRead[ada.userId]?.get(general.id) == newest }
        compose.waitUntil(10_000) { !AppState.readState.isUnread(AppState.channels[general.id]!!) }
    }
}
