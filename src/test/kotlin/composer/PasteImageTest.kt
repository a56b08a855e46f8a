/*
 * Drives the composer, signed in against the test server, to check what Ctrl+V does with an empty
 * clipboard, with a plain-text clip and with an image clip. The test opens the channel, declines
 * the prompt and focuses the message field. It then pastes three times, changing the clipboard on
 * the UI thread between pastes. The final checks expect the image paste to add attachment previews
 * while the text from the earlier paste stays in the field.
 */
package composer

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.withKeyDown
import chat.revolt.ServerTest
import chat.revolt.clickOnUiThread
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import chat.revolt.shows

/** An image pasted into the composer becomes an attachment of the next message. */
@RunWith(RobolectricTestRunner::class)
class PasteImageTest : ServerTest() {
    /**
     * The account and channel are seeded as fields, before the test starts the server and
     * publishes its URL.
     */
    private val ada = server.createAccount("ada@example.com", "secret", "ada")
    private val general = server.createChannel("general")

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun aPastedImageIsAttachedAndATextClipIsNot() {
        // The app reads its API base from this property, so it has to be set before the activity
        // is started.
        System.setProperty("api.url", server.start())
        val activity = startSignedIn(ada.token)
        compose.shows(hasText("general"))
        // "general" can match more than one node, so requiring a click action selects the
        // channel's clickable row, and the first such row is tapped.
        compose.clickOnUiThread(compose.onAllNodes(hasText("general") and SemanticsMatcher.keyIsDefined(SemanticsActions.OnClick))[0])
        compose.shows(hasTestTag("message_field"))
        // Home's push prompt is declined first: its dialog would take the keys.
        compose.shows(hasText(activity.getString(2131952187)))
        compose.clickOnUiThread(compose.onNode(hasText(activity.getString(2131952187))))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val field = compose.onNodeWithTag("message_field")
        // Key input goes to the focused node, so the field takes focus before any key events are
        // sent.
        field.performSemanticsAction(SemanticsActions.RequestFocus)

        // With nothing the app can paste, no letter is typed; a text clip is pasted as text; an image clip becomes an attachment.
        field.performKeyInput { withKeyDown(Key.CtrlLeft) { pressKey(Key.V) } }
        // Setting the clip inside runOnUiThread means it is in place before the next paste is
        // sent.
        compose.runOnUiThread { clipboard.setPrimaryClip(ClipData.newPlainText("note", "plain words")) }
        field.performKeyInput { withKeyDown(Key.CtrlLeft) { pressKey(Key.V) } }
        compose.shows(hasText("plain words"))
        // The clip below declares image/png, but the file holds only three arbitrary bytes.
        val image = File(activity.filesDir, "cat.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        compose.runOnUiThread {
            clipboard.setPrimaryClip(ClipData(ClipDescription("cat", arrayOf("image/png")), ClipData.Item(Uri.fromFile(image))))
        }
        field.performKeyInput { withKeyDown(Key.CtrlLeft) { pressKey(Key.V) } }
        compose.shows(hasTestTag("attachment_previews"))
        // The earlier text is still present after the image paste, so an image paste adds an
        // attachment without replacing the message's text.
        compose.shows(hasText("plain words"))
    }
}
