/*
 * Runs the app signed in as ada while a second websocket session of the same user listens, so a
 * draft's save and delete show both on the server and as events passed on. Typing fills the
 * server's draft map, and a fresh start from the manifest restores the draft into the field.
 * Sending it removes that entry and brings a delete event.
 */
package composer

import androidx.activity.compose.content
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextInput
import chat.revolt.ServerTest
import chat.revolt.clickOnUiThread
import chat.revolt.startFromManifest
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections
import chat.revolt.click
import chat.revolt.shows

/** The open channel's draft, from the app's start: kept on the server, passed to the user's other sessions, restored, dropped when sent. */
@RunWith(RobolectricTestRunner::class)
class DraftSyncTest : ServerTest() {
    private val ada = server.createAccount("ada@example.com", "secret", "ada")
    private val general = server.createChannel("general")

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    fun aDraftIsKeptPassedOnRestoredAndDroppedWhenSent() {
        val url = server.start()
        System.setProperty("api.url", url)
        // Another session of the same user hears what the server passes on.
        val other = server.openSession(ada.userId, "other-token", "tablet")
        // Synchronized, because frames are added on an IO thread while waitUntil reads the list on
        // the test thread.
        val heard = Collections.synchronizedList(mutableListOf<String>())
        val listener = GlobalScope.launch(Dispatchers.IO) {
            // runCatching keeps a failed connection, or the cancel at the end, from escaping the
            // launched job.
            runCatching {
                HttpClient { install(WebSockets) }.webSocket(url.replaceFirst("http", "ws") + "/ws") {
                    // The first frame authenticates as the other session, so events for ada's
                    // account reach this socket.
                    send(Frame.Text("""{"type":"Authenticate","token":"${other.token}"}"""))
                    for (frame in incoming) if (frame is Frame.Text) heard += frame.readText()
                }
            }
        }
        val activity = startSignedIn(ada.token)
        compose.click(hasText("general"))
        compose.shows(hasTestTag("message_field"))
        compose.onNodeWithTag("message_field").performTextInput("half a thought")
        // Drafts are stored per user, then per channel id.
        compose.waitUntil(10_000) { server.drafts[ada.userId]?.get(general.id) == "half a thought" }
        compose.waitUntil(10_000) { heard.any { "SaveDraft" in it && "half a thought" in it } }

        // The next start opens the channel with its draft in the field; sending it drops the draft.
        val next = startFromManifest()
        compose.runOnUiThread { activity.finish() }
        compose.setContent { next.content!!() }
        compose.shows(hasText("half a thought"))
        compose.click(hasTestTag("send_message"))
        compose.waitUntil(10_000) { server.messages[general.id]!!.isNotEmpty() }
        // True only once ada's map exists without the channel; a missing map gives null, which is
        // not false, so the wait goes on.
        compose.waitUntil(10_000) { server.drafts[ada.userId]?.containsKey(general.id) == false }
        compose.waitUntil(10_000) { heard.any { "DeleteDraft" in it } }
        assertEquals("half a thought", server.messages[general.id]!!.single().content)
        // Cancelling closes the socket, which would otherwise stay open in GlobalScope after the
        // test.
        listener.cancel()
    }
}
