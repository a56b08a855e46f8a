/*
 * Seeds a local chat server with accounts and with relationship rows in both directions, then
 * signs in as one account and opens the friends screen. Layout is checked by comparing each row's
 * top edge in root coordinates. Actions follow: a decline from a row, a bulk accept behind a
 * confirmation, a long press that copies an id, a request that arrives while the screen is open,
 * and a row's sheet. Declines and accepts are checked both in AppState and in the server's store.
 */
package people

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import chat.revolt.ServerTest
import chat.revolt.R
import chat.revolt.clickOnUiThread
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.AppState
import server.isOnline
import server.relationshipOf
import java.util.concurrent.ConcurrentHashMap
import chat.revolt.click
import chat.revolt.shows

/** The friends screen from home's drawer: users by section, requests answered from the list, a row's sheet. */
@RunWith(RobolectricTestRunner::class)
class FriendsListTest : ServerTest() {
    // The store outlives a test: channels and users of earlier tests' servers would stand beside this one's.
    @org.junit.Before
    fun emptyStore() = listOf(AppState.channels, AppState.servers, AppState.users).forEach { it.clear() }
    /**
     * The socket is held so that tearDown can cancel it. Otherwise the connection would outlive
     * the test.
     */
    private var carlsClient: WebSocket? = null

    @After
    fun tearDown() {
        carlsClient?.cancel()
    }

    /**
     * This is the top edge, in root coordinates, of the first node showing that text. first()
     * throws if no such node is shown.
     */
    private fun top(name: String) = compose.onAllNodes(hasText(name)).fetchSemanticsNodes().first().boundsInRoot.top

    @Test
    fun sectionsListRelatedUsersAndTheirRowsAct() {
        val ann = server.createAccount("ann@example.org", "secret-pass", "ann")
        val others = listOf("bob", "gina", "dave", "carl", "frank", "eve")
            .associateWith { server.createAccount("$it@example.org", "secret-pass", it) }
        // Writes both sides of a pair: mine is how the signed-in account sees the other user, and
        // theirs is the reverse. A user's map is created on first use.
        fun relate(name: String, mine: String, theirs: String) {
            server.relationships.getOrPut(ann.userId) { ConcurrentHashMap() }[others.getValue(name).userId] = mine
            server.relationships.getOrPut(others.getValue(name).userId) { ConcurrentHashMap() }[ann.userId] = theirs
        }
        // An incoming request for the signed-in account is an outgoing one on the sender's side,
        // and the same mirroring holds for each pair below.
        relate("bob", "Incoming", "Outgoing")
        relate("gina", "Incoming", "Outgoing")
        relate("dave", "Outgoing", "Incoming")
        relate("carl", "Friend", "Friend")
        relate("frank", "Friend", "Friend")
        relate("eve", "Blocked", "BlockedOther")
        System.setProperty("api.url", server.start())
        // Carl is connected, so he is online.
        carlsClient = OkHttpClient().newWebSocket(
            Request.Builder().url(System.getProperty("api.url").replace("http", "ws") + "/ws").build(),
            object : WebSocketListener() {},
        ).apply { send("""{"type":"Authenticate","token":"${others.getValue("carl").token}"}""") }
        // This waits until the server has authenticated the socket, so the user already counts as
        // online before the app starts and loads its lists.
        compose.waitUntil(5_000) { server.isOnline(others.getValue("carl").userId) }
        val activity = startSignedIn(ann.token)
        compose.click(hasText(activity.getString(2131951899)))

        // Incoming, outgoing, online, offline, blocked, each under its header.
        compose.shows(hasText("eve"))
        for (header in listOf(R.string.incoming_requests, R.string.outgoing_requests, R.string.menu_title_online, R.string.status_not_online)) {
            compose.shows(hasText(activity.getString(header)))
        }
        compose.shows(hasContentDescription("Online"))
        // Sorted tops mean these rows run down the screen in this order: the incoming request, the
        // outgoing one, the online friend, the offline friend, then the blocked user.
        val order = listOf("gina", "dave", "carl", "frank", "eve").map(::top)
        assertEquals(order.sorted(), order)
        // The second incoming requester is only required to sit above the outgoing row, since the
        // test fixes no order between the two incoming rows.
        assertTrue(top("bob") < top("dave"))

        // Gina's request declined from her row; bob's accepted with all incoming ones, after the confirmation.
        val decline = hasText(activity.getString(2131952548))
        compose.waitForIdle()
        val declines = compose.onAllNodes(decline).fetchSemanticsNodes()
        // There is one decline button for each incoming request.
        assertEquals(2, declines.size)
        // Both buttons carry the same text, so the one used is the button whose vertical centre
        // lies nearest that user's name row.
        val gina = declines.minBy { Math.abs(it.boundsInRoot.center.y - compose.onAllNodes(hasText("gina")).fetchSemanticsNodes().first().boundsInRoot.center.y) }
        // The click action is invoked directly on the UI thread instead of through a touch.
        compose.runOnUiThread { gina.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!() }
        compose.waitUntil(5_000) { AppState.users[others.getValue("gina").userId]?.relationship == "None" }
        assertEquals("None", server.relationshipOf(ann.userId, others.getValue("gina").userId))
        compose.click(hasContentDescription(activity.getString(R.string.incoming_requests)))
        // Only one incoming request is left after the decline, so accepting all of them changes
        // just that one.
        compose.click(hasText(activity.getString(2131952534)))
        compose.waitUntil(5_000) { AppState.users[others.getValue("bob").userId]?.relationship == "Friend" }
        // The server row is read from the requester's side, so a Friend value there shows that the
        // accept updated both directions.
        assertEquals("Friend", server.relationshipOf(others.getValue("bob").userId, ann.userId))

        // Frank's row answers over the list's whole width; a long press on it copies his id.
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val frank = compose.onAllNodes(hasText("frank")).fetchSemanticsNodes().first()
        val list = compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("frank"))).fetchSemanticsNode()
        // Equal widths show that the row spans the list rather than only its text.
        assertEquals(list.boundsInRoot.width, frank.boundsInRoot.width)
        compose.runOnUiThread { frank.config[androidx.compose.ui.semantics.SemanticsActions.OnLongClick].action!!() }
        compose.waitUntil(5_000) { clipboard.primaryClip?.getItemAt(0)?.text == others.getValue("frank").userId }

        // A request from a user the app didn't hold (new since the start) shows at once.
        val hal = server.createAccount("hal@example.org", "secret-pass", "hal")
        // A friend request to the signed-in account is sent with the new user's session token and
        // an empty body. The response is only closed, and the wait below is the check.
        OkHttpClient().newCall(Request.Builder().url(System.getProperty("api.url") + "/users/${ann.userId}/friend")
            .header("X-Session-Token", hal.token).put("".toRequestBody()).build()).execute().close()
        compose.shows(hasText("hal"))
        assertEquals("Incoming", AppState.users[hal.userId]?.relationship)

        // Carl's row opens his sheet, whose copy button puts his id on the clipboard.
        compose.click(hasText("carl"))
        compose.click(hasText(activity.getString(R.string.copy)))
        // This value replaces the id that the long press left on the clipboard, so a match shows
        // that the sheet's button wrote it.
        assertEquals(others.getValue("carl").userId, clipboard.primaryClip?.getItemAt(0)?.text)
    }
}
