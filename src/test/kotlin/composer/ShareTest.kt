/*
 * Checks the share flow from end to end, and the copying of shared files. The first test asks the
 * package manager for the single activity that handles an image ACTION_SEND with text, and starts
 * it with that intent. It then filters the channel list, picks a channel, adds an emoji and sends.
 * Afterwards the test server's message store must hold the text and file bytes in the chosen
 * channel only. The second test calls the attachment-copying action directly on two same-named
 * files in different folders and reads back the session's attachments.
 */
package composer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.content
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import app.chat.CopyAttachmentsAction
import app.chat.SessionViewModel
import app.storage.PresetHeadersUpdater
import chat.revolt.ServerTest
import chat.revolt.clickOnUiThread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import chat.revolt.click
import chat.revolt.shows

/** Text and a file shared from another app go to the channel the user picks in the share screen. */
@RunWith(RobolectricTestRunner::class)
class ShareTest : ServerTest() {
    private val ada = server.createAccount("ada@example.com", "secret", "ada")
    private val general = server.createChannel("general")
    private val random = server.createChannel("random")

    @Test
    fun sharedTextAndFileAreSentToTheChosenChannel() {
        System.setProperty("api.url", server.start())
        val app = RuntimeEnvironment.getApplication()
        // The session token is stored before the activity starts, so the share screen opens signed
        // in with no login step.
        PresetHeadersUpdater(app).write("sessionToken", ada.token)
        val file = File(app.filesDir, "photo.png").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        // The activity the manifest registers for a shared file with text.
        val intent = Intent(Intent.ACTION_SEND).setType("image/png").setPackage(app.packageName)
            .putExtra(Intent.EXTRA_TEXT, "look at this").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
        // single() fails the test unless exactly one manifest activity matches the intent, so this
        // both finds the handler and checks that it is unique.
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<Activity>
        // The class name is set on the same intent, so the activity still receives the shared text
        // and stream extras.
        val activity = Robolectric.buildActivity(type, intent.setClassName(app, info.name)).setup().get()
        // The activity's Compose content is hosted in the test rule so that its nodes can be
        // queried.
        compose.setContent { activity.content!!() }

        // The channels are listed; a filter narrows them, a tap chooses one.
        compose.shows(hasText("general"))
        compose.shows(hasText("random"))
        // The filter is the one text field that is not the message field; typing "ran" should
        // leave only "random".
        compose.onNode(hasSetTextAction() and !hasTestTag("message_field")).performTextInput("ran")
        // Waiting until "general" disappears makes sure the filter has applied before "random" is
        // tapped.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("general")).fetchSemanticsNodes().isEmpty() }
        compose.click(hasText("random"))
        compose.shows(hasText("look at this"))
        compose.shows(hasText("attachment"))
        // An emoji picked in the panel is added to the text.
        compose.click(hasTestTag("pick_emoji"))
        compose.click(hasText("\uD83D\uDE00"))
        compose.shows(hasText("look at this \uD83D\uDE00"))
        compose.click(hasTestTag("send_message"))

        // Only non-emptiness is awaited here; single() on the next line then fails if more than
        // one message arrived.
        compose.waitUntil(10_000) { server.messages[random.id]!!.isNotEmpty() }
        val sent = server.messages[random.id]!!.single()
        assertEquals("look at this \uD83D\uDE00", sent.content)
        // The bytes are compared as ints, so they must equal 7, 8 and 9, as written to photo.png
        // above.
        assertEquals(listOf(7, 8, 9), sent.attachments.single().bytes.map { it.toInt() })
        // After sending, the share activity finishes itself.
        compose.waitUntil(10_000) { activity.isFinishing }
        // The channel that was filtered out receives nothing.
        assertTrue(server.messages[general.id]!!.isEmpty())
    }

    @Test
    fun filesSharedUnderOneNameKeepTheirOwnContent() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Both files are named photo.png but sit in folders a and b, and each holds its folder's
        // name as text.
        val files = listOf("a", "b").map { File(app.filesDir, "$it/photo.png").apply { parentFile!!.mkdirs(); writeText(it) } }
        val viewModel = SessionViewModel()
        // The action is built from the two file URIs and invoked with null; its copies land in the
        // view model's attachments.
        CopyAttachmentsAction(files.map { Uri.fromFile(it) }, null, app, viewModel)(null)
        // Reading back "a" then "b" shows that the copies of same-named files did not overwrite
        // one another and kept their input order.
        assertEquals(listOf("a", "b"), viewModel.attachments.map { it.file.readText() })
    }
}
