/*
 * Drives the long-press message sheet of ChannelScreen against the chat server and checks which
 * actions it offers and what each does. Edit loads the message into the composer. Delete confirms
 * in a dialog and removes the message on the server. Reply adds a reply draft, and Share starts a
 * chooser. The fields create accounts and a channel when the class is constructed, before
 * server.start(). showChannel then starts the activity, points the app at the server, sets the
 * session and self id, and composes ChannelScreen with the shared view model. longPress waits for
 * a message's text before pressing it.
 */
package chat

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onNodeWithText
import api.HttpApi
import app.chat2.ChannelViewModel
import app.user.ChannelScreen
import chat.revolt.ServerTest
import chat.revolt.clickOnUiThread
import chat.revolt.setActivityContent
import chat.revolt.startFromManifest
import android.content.Intent
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.AppState
import model.ChannelEntry
import v4.Channel
import v4.User

/** The message menu of the open channel, shown from the list's two states as ChannelScreen shows it. */
@RunWith(RobolectricTestRunner::class)
class MessageSheetTest : ServerTest() {
    /**
     * JUnit 4 constructs a fresh instance per test, so each test gets these accounts and channel
     * anew.
     */
    private val owner = server.createAccount("owner@b.example", "secret", "owner")
    private val ann = server.createAccount("ann@b.example", "secret", "ann").userId
    private val general = server.createChannel("general")
    /**
     * The same view model is passed to ChannelScreen, so tests read its state directly.
     */
    private val vm = viewModels(ChannelViewModel())

    /** Opens the channel in ChannelScreen, as its route does. */
    private fun showChannel() = startFromManifest().also { activity ->
        System.setProperty("api.url", server.start())
        HttpApi.sessionToken = owner.token
        // selfId decides which messages count as the user's own, which governs whether Edit and
        // Delete are offered.
        AppState.selfId = owner.userId
        AppState.channels[general.id] = Channel(id = general.id, name = "general")
        compose.setActivityContent(activity) { ChannelScreen(general.id, {}, true, vm, currentComposer, 0) }
    }

    /** A long press on a message's text in the list opens its sheet. */
    private fun longPress(text: String) {
        // Messages load asynchronously, hence the wait. More than one node can carry the text
        // (after Edit the composer holds it too), so the first match is pressed.
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(text)[0].performTouchInput { longClick() }
    }

    @Test
    fun editPutsTheTextIntoTheComposerAndDeleteRemovesTheMessageFromTheServer() {
        val mine = server.postMessage(general.id, owner.userId, "my words")
        showChannel()

        longPress("my words")
        compose.clickOnUiThread(compose.onNodeWithText("Edit"))
        // The collector runs on the Main dispatcher, which need not be the test's thread: wait for both.
        compose.waitUntil(5_000) { vm.editingMessageId.value == mine.id && vm.draftText.value == "my words" }

        longPress("my words")
        compose.clickOnUiThread(compose.onNodeWithText("Delete"))
        compose.clickOnUiThread(compose.onAllNodesWithText("Delete").onLast()) // the dialog's confirm, above the sheet
        // The server's message store is checked, proving the delete reached the server and not
        // only the list.
        compose.waitUntil(5_000) { server.messages[general.id]!!.none { it.id == mine.id } }
    }

    @Test
    fun anotherUsersMessageOffersReplyAndReportButNoEditOrDelete() {
        val hers = server.postMessage(general.id, ann, "her words")
        AppState.users[ann] = User(id = ann, username = "ann")
        val activity = showChannel()

        longPress("her words")
        compose.onNodeWithText("Report").assertExists()
        // Its head shows her name, as the list does.
        compose.onAllNodesWithText("ann").assertCountEquals(2)
        compose.onNodeWithText("Edit").assertDoesNotExist()
        compose.onNodeWithText("Delete").assertDoesNotExist()
        compose.clickOnUiThread(compose.onNodeWithText("Reply"))
        // The reply draft records the answered message's id.
        compose.waitUntil(5_000) { vm.replies.map { it.messageId } == listOf(hers.id) }

        // Share offers the server's link to other apps (ShareTextJob: SEND with the text, through the chooser).
        longPress("her words")
        compose.clickOnUiThread(compose.onNodeWithText("Share"))
        // peekNextStartedActivity leaves the start recorded, so nextStartedActivity below can
        // still take it.
        compose.waitUntil(5_000) { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text is expected to equal HttpApi.baseUrl.
        assertEquals(HttpApi.baseUrl, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun inAServerTheUserOwnsAnotherUsersMessageOffersDelete() {
        // The owner owns the server, so another user's message in its channel gets Delete but not
        // Edit.
        val hub = server.createServer("hub", owner.userId)
        val lounge = server.createChannel("lounge", hub.id)
        val hers = server.postMessage(lounge.id, ann, "her words")
        System.setProperty("api.url", server.start())
        val activity = startFromManifest()
        HttpApi.sessionToken = owner.token
        AppState.selfId = owner.userId
        AppState.users[owner.userId] = User(id = owner.userId, username = "owner")
        AppState.servers[hub.id] = ChannelEntry(name = "hub", ownerId = owner.userId)
        // serverId ties the channel to the hub, whose ownerId matches selfId.
        AppState.channels[lounge.id] = Channel(id = lounge.id, name = "lounge", serverId = hub.id)
        compose.setActivityContent(activity) { ChannelScreen(lounge.id, {}, true, vm, currentComposer, 0) }

        longPress("her words")
        compose.onNodeWithText("Edit").assertDoesNotExist()
        compose.clickOnUiThread(compose.onNodeWithText("Delete"))
        compose.clickOnUiThread(compose.onAllNodesWithText("Delete").onLast())
        compose.waitUntil(5_000) { server.messages[lounge.id]!!.none { it.id == hers.id } }
    }
}
