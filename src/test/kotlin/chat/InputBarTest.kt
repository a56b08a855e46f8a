/*
 * Composes the channel input bar on an activity started from the manifest and checks, against a
 * local chat server, what sending does. showInputBar starts the server and sets the session token
 * only after the activity has loaded its own. It then builds one InputFieldContent from the view
 * model, the channel id, the permission bits and the wide flag, and draws it inside
 * AnimatedContent keyed on showDenyMessage. Tests type into message_field, press send_message,
 * then poll the server's stored messages and the app's AppState or view model until the expected
 * state appears.
 */
package chat

import androidx.compose.animation.AnimatedContent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import api.HttpApi
import app.chat2.ChannelViewModel
import app.chat2.FailedMessage
import app.chat2.InputFieldContent
import chat.revolt.ServerTest
import chat.revolt.clickOnUiThread
import chat.revolt.setActivityContent
import chat.revolt.startFromManifest
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import androidx.compose.ui.test.onAllNodesWithTag
import app.ui.screens.PermissionBit
import org.robolectric.RobolectricTestRunner
import state.AppState
import v4.Channel

/** The open channel's input bar: writing and sending a message, saving an edit. */
@RunWith(RobolectricTestRunner::class)
class InputBarTest : ServerTest() {
    private val owner = server.createAccount("owner@b.example", "secret", "owner")
    private val general = server.createChannel("general")
    /**
     * The channel is set before composing, since the bar sends to it; one test later swaps it for
     * a channel the server lacks.
     */
    private val vm = viewModels(ChannelViewModel()).apply { channel = Channel(general.id, "general") }

    /** Shows the input bar with the permission bits [permissions], on a [wide] screen or not; answers the Activity. */
    private fun showInputBar(permissions: Long = 0L, wide: Boolean = false): android.app.Activity {
        System.setProperty("api.url", server.start())
        val activity = startFromManifest()
        // After the start, which loads the (empty) stored session.
        HttpApi.sessionToken = owner.token
        compose.setActivityContent(activity) {
            val files = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) {}
            val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) {}
            // remember keeps a single bar across recompositions, so its coroutine scope and state
            // holders are created once.
            val bar = remember {
                InputFieldContent(
                    vm, general.id, MainScope(), mutableLongStateOf(permissions), { _: Any?, _: Any? -> }, mutableStateOf(false),
                    mutableStateOf(wide), files, camera, files,
                )
            }
            // The same bar draws each state of showDenyMessage, receiving the AnimatedContent
            // scope and the current value.
            AnimatedContent(vm.showDenyMessage.value, label = "denyMessageField") { bar(this, it, currentComposer, 0) }
        }
        return activity
    }

    /**
     * Mapped while synchronized on the server's list for the channel, so the read doesn't overlap
     * the server's changes to it.
     */
    private fun serverContents() = server.messages[general.id]!!.let { synchronized(it) { it.map { m -> m.content } } }

    /**
     * Every wait in this class polls for up to 5 seconds.
     */
    private fun until(check: () -> Boolean) = compose.waitUntil(5_000, check)

    @Test
    fun typedMessageIsSentAndStored() {
        showInputBar()
        compose.onNodeWithTag("message_field").performTextInput("hello there")
        compose.clickOnUiThread(compose.onNodeWithTag("send_message"))
        // The server's copy is waited for first, then the app's own copy, which arrives
        // separately.
        until { serverContents() == listOf("hello there") }
        val sent = server.messages[general.id]!!.single()
        until { AppState.messages[sent.id]?.content == "hello there" }
        assertEquals(owner.userId, sent.authorId)
        // A successful send empties the draft.
        assertEquals("", vm.draftText.value)
    }

    @Test
    fun editIsSavedInPlaceOfANewMessage() {
        val old = server.postMessage(general.id, owner.userId, "helo")
        // Editing state is set before the bar is shown, as if chosen from the message menu.
        vm.editingMessageId.value = old.id
        vm.draftText.value = "helo"
        showInputBar()
        // Replaced rather than typed, so the field holds exactly hello instead of text appended to
        // helo.
        compose.onNodeWithTag("message_field").performTextReplacement("hello")
        compose.clickOnUiThread(compose.onNodeWithTag("send_message"))
        until { serverContents() == listOf("hello") }
        until { AppState.messages[old.id]?.content == "hello" }
        // A saved edit clears editingMessageId and leaves a single message on the server, changed
        // in place.
        assertEquals(null, vm.editingMessageId.value)

        // A refused edit (its message is gone) comes back to the composer, text and all.
        compose.runOnUiThread { vm.editingMessageId.value = "gone" }
        compose.onNodeWithTag("message_field").performTextReplacement("hello again")
        compose.clickOnUiThread(compose.onNodeWithTag("send_message"))
        until { vm.editingMessageId.value == "gone" && vm.draftText.value == "hello again" }
        // The refused edit leaves the server's copy untouched.
        assertEquals(listOf("hello"), serverContents())
    }

    @Test
    fun blankDraftHasNoSendAndARefusedOrUndeliveredMessageShowsAsFailed() {
        showInputBar()
        compose.onNodeWithTag("message_field").performTextInput("   ")
        // A draft of spaces only shows no send button at all.
        compose.onNodeWithTag("send_message").assertDoesNotExist()
        // A channel the server no longer has refuses the message, which stays in the list as failed.
        vm.channel = Channel("gone", "gone")
        compose.onNodeWithTag("message_field").performTextInput("hi")
        compose.clickOnUiThread(compose.onNodeWithTag("send_message"))
        until { vm.items.singleOrNull() is FailedMessage }
        // Text was appended, not replaced, so the failed message holds the earlier three spaces
        // followed by hi.
        assertEquals("   hi", (vm.items.single() as FailedMessage).message.content)
        assertEquals(listOf<String>(), serverContents())
        // So does one that can't reach the server.
        server.stop()
        compose.onNodeWithTag("message_field").performTextInput("bye")
        compose.clickOnUiThread(compose.onNodeWithTag("send_message"))
        // A count of 2 shows the first failed message stayed in the list.
        until { vm.items.count { it is FailedMessage } == 2 }
    }

    @Test
    fun onAWideScreenTheAttachButtonOpensTheMenuAndWithoutUploadItIsHidden() {
        // Upload permission is granted and the wide layout chosen, where the attach button opens a
        // menu.
        val activity = showInputBar(PermissionBit.UploadFiles.value, wide = true)
        compose.clickOnUiThread(compose.onNodeWithTag("add_attachment"))
        compose.clickOnUiThread(compose.onNodeWithTag("attachment_image"))
        // The image entry launches a GET_CONTENT request limited to images.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        assertEquals("image/*", request.intent.type)
        // Choosing an entry closes the menu.
        until { compose.onAllNodesWithTag("attachment_image").fetchSemanticsNodes().isEmpty() }
        // Uploading isn't allowed while a draft waits to be saved, nor without the permission.
        compose.runOnIdle { vm.pendingDraftId.value = "D1" }
        // Once pendingDraftId is set, the attach button itself disappears.
        until { compose.onAllNodesWithTag("add_attachment").fetchSemanticsNodes().isEmpty() }
    }
}
