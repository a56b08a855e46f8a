/*
 * Signs in, opens the general channel and picks files through the attachment panel, answering the
 * file request by hand with a file Uri. The first file is taken off through its preview sheet and
 * the second is sent. The test then checks the server's stored message, its attachment bytes and
 * the server's file table. A fresh start from the manifest finally shows the message with its
 * file.
 */
package composer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.content
import androidx.activity.result.activityResultRegistry
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import chat.revolt.ServerTest
import chat.revolt.clickOnUiThread
import chat.revolt.startFromManifest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import chat.revolt.click
import chat.revolt.shows

/** Files picked through the input bar's attach button go with the message, uploaded to the server. */
@RunWith(RobolectricTestRunner::class)
class AttachmentTest : ServerTest() {
    /**
     * Created when the test instance is built, before the server starts in the test; the account's
     * token is what signs the app in.
     */
    private val ada = server.createAccount("ada@example.com", "secret", "ada")
    private val general = server.createChannel("general")

    /** Picks [file] through the attachment panel's file action. */
    private fun pick(activity: Activity, file: File) {
        compose.click(hasTestTag("attachment_file"))
        // The launch made by the file action is taken from the Activity's shadow; its request code
        // is what routes the result below.
        val request = shadowOf(activity).nextStartedActivityForResult
        compose.runOnUiThread {
            activity.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
    }

    @Test
    fun pickedFilesAreUploadedAndGoWithTheMessage() {
        System.setProperty("api.url", server.start())
        val activity = startSignedIn(ada.token)
        compose.click(hasText("general"))
        compose.click(hasTestTag("add_attachment"))
        pick(activity, File(activity.filesDir, "notes.txt").apply { writeText("hello") })
        // A picked file is taken off again through its preview sheet; another one is picked.
        compose.click(hasText("attachment"))
        compose.click(hasTestTag("remove_attachment"))
        // Waits until no preview node is left, so the second pick starts from an empty list.
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("attachment_previews")).fetchSemanticsNodes().isEmpty() }
        pick(activity, File(activity.filesDir, "draft.txt").apply { writeText("scrap") })
        compose.shows(hasText("attachment"))
        compose.click(hasTestTag("send_message"))

        compose.waitUntil(10_000) { server.messages[general.id]!!.isNotEmpty() }
        val file = server.messages[general.id]!!.single().attachments.single()
        // The bytes are the second file's, which shows the removed first file never went with the
        // message.
        assertEquals("scrap", file.bytes.decodeToString())
        assertEquals(file, server.files[file.id])
        // The next start shows the message with its file.
        val next = startFromManifest()
        // The old Activity is finished before the new one's content is set into the rule, so only
        // one app screen is live.
        compose.runOnUiThread { activity.finish() }
        compose.setContent { next.content!!() }
        compose.shows(hasText("\uD83D\uDCCE attachment"))
    }
}
