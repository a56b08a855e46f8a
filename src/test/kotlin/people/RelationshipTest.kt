package people

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import api.HttpApi
import app.ui.actions.LaunchActionCallback
import chat.revolt.ServerTest
import chat.revolt.clickOnUiThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.relationshipOf
import state.AppState
import v4.User
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import chat.revolt.click
import chat.revolt.shows

/** The user sheet's relationship actions against the server stand-in, which pushes each change to both users. */
@RunWith(RobolectricTestRunner::class)
class RelationshipTest : ServerTest() {
    // The store outlives a test: channels and users of earlier tests' servers would stand beside this one's.
    @org.junit.Before
    fun emptyStore() = listOf(AppState.channels, AppState.servers, AppState.users).forEach { it.clear() }

    /** A request as [token]'s user, straight to the server: what the other user's client sends. */
    private fun send(method: String, path: String, token: String) = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI(System.getProperty("api.url") + path)).header("X-Session-Token", token)
            .method(method, HttpRequest.BodyPublishers.noBody()).build(),
        HttpResponse.BodyHandlers.ofString(),
    ).statusCode()

    @Test
    fun theSheetAddsAFriendWhoAcceptsAndOpensTheirDirectMessage() {
        val ann = server.createAccount("ann@example.org", "secret-pass", "ann")
        val bob = server.createAccount("bob@example.org", "secret-pass", "bob")
        val general = server.createChannel("general")
        server.postMessage(general.id, bob.userId, "hi from bob")
        System.setProperty("api.url", server.start())
        val activity = startSignedIn(ann.token)
        compose.click(hasText("general"))
        compose.click(hasText("bob"))

        // Bob is not connected: his presence shows as invisible.
        compose.shows(hasContentDescription("Invisible"))
        // None: the first button sends the request by bob's tag.
        compose.click(hasText(activity.getString(2131952534)))
        compose.waitUntil(5_000) { server.relationshipOf(bob.userId, ann.userId) == "Incoming" }
        assertEquals("Outgoing", server.relationshipOf(ann.userId, bob.userId))
        compose.shows(hasText(activity.getString(2131952538)))

        // Bob accepts from his client; the push reaches ann's store and her sheet offers the message button.
        assertEquals(200, send("PUT", "/users/${ann.userId}/friend", bob.token))
        compose.waitUntil(5_000) { AppState.users[bob.userId]?.relationship == "Friend" }
        compose.click(hasText(activity.getString(2131952554)))
        compose.waitUntil(5_000) { server.channels.values.any { it.kind == "DirectMessage" && it.recipients.toSet() == setOf(ann.userId, bob.userId) } }
        val dm = server.channels.values.single { it.kind == "DirectMessage" }
        compose.waitUntil(5_000) { AppState.channels[dm.id] != null }
    }

    @Test
    fun eachActionChangesTheRelationshipAsItsRuleAllows() = runBlocking {
        val ann = server.createAccount("ann@example.org", "secret-pass", "ann")
        val bob = server.createAccount("bob@example.org", "secret-pass", "bob")
        System.setProperty("api.url", server.start())
        HttpApi.sessionToken = ann.token
        val scope = CoroutineScope(Dispatchers.IO)
        val target = User(id = bob.userId, username = "bob", discriminator = "0001")
        suspend fun act(action: Int, expected: String) {
            LaunchActionCallback(scope, target, action)()
            // The client keeps the user as the server answers: the request is over once its store has it.
            withTimeout(5_000) { while (AppState.users[bob.userId]?.relationship != expected) delay(20) }
            assertEquals(expected, server.relationshipOf(ann.userId, bob.userId))
        }
        act(0, "Outgoing")     // request by tag
        act(3, "None")         // cancelled
        act(1, "Outgoing")     // request by id
        assertEquals(200, send("PUT", "/users/${ann.userId}/friend", bob.token))
        act(9, "None")         // friend removed
        act(12, "Blocked")     // blocked: bob's side is BlockedOther, and a request either way is refused
        assertEquals("BlockedOther", server.relationshipOf(bob.userId, ann.userId))
        assertEquals(400, send("PUT", "/users/${ann.userId}/friend", bob.token))
        act(6, "None")         // unblocked
        assertEquals(200, send("PUT", "/users/${ann.userId}/friend", bob.token))
        act(10, "Friend")      // bob's request accepted
    }
}
