/*
 * Composes the channel screen's bottom panel area on its own, in a fixed 400 by 600 dp box, and
 * drives it through one shared ChannelViewModel. showPanels registers three activity-result
 * launchers whose results go to the view model's attachment and captured-image methods. It then
 * draws either the picker view or the action panel view, depending on vm.currentPanel(). Each test
 * opens a panel by invoking an ActionCallback on the idle UI thread, clicks that panel's nodes,
 * and reads draftText, pendingAttachments or the expanded flag back from the view model.
 */
package chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.activityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.unit.dp
import app.attachment.Attachment
import app.chat.actions.ActionPanelView
import app.chat2.ActionCallback
import app.chat2.ActionPanel
import app.chat2.CaptureAction
import app.chat2.ChannelViewModel
import app.chat2.ClosedPanel
import app.chat2.FileAction
import app.chat2.ImageAction
import app.chat2.PanelBackAction
import app.chat2.PickerPanel
import app.picker.PickerView
import app.selection.SelectCallback
import app.state.StateSetter
import chat.revolt.ServerTest
import chat.revolt.clickOnUiThread
import chat.revolt.setActivityContent
import chat.revolt.startFromManifest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The open channel's bottom panels, called as the channel screen's unlocked branch calls them. */
@RunWith(RobolectricTestRunner::class)
class BottomPanelsTest : ServerTest() {

    /**
     * The same instance is read by the composition and by the assertions.
     */
    private val vm = viewModels(ChannelViewModel())
    /**
     * Passed to the picker through StateSetter; the search test expects the picker to set it to
     * true.
     */
    private val expanded = mutableStateOf(false)

    /**
     * Launchers must be registered during composition, so they are created here and handed to the
     * actions; the file and image launchers share one result handler.
     */
    private fun showPanels(activity: Activity) = compose.setActivityContent(activity) {
        val context = LocalContext.current
        val files = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { vm.addAttachments(context, it) }
        val images = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { vm.addAttachments(context, it) }
        val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { vm.addCapturedImage(context, it) }
        Box(Modifier.size(400.dp, 600.dp)) {
            // Keying on the current panel throws away the previous panel's remembered state
            // whenever the panel changes.
            key(vm.currentPanel()) {
                // ClosedPanel, and any other value, draws nothing.
                when (vm.currentPanel()) {
                    PickerPanel -> PickerView.show(StateSetter(expanded, 18), 110.dp, SelectCallback(vm, 14), currentComposer, 6, 0)
                    ActionPanel -> ActionPanelView.show(
                        FileAction(files, vm, 0), ImageAction(images, vm, 0), CaptureAction(camera, vm, 0), null, currentComposer, 0
                    )
                    else -> {}
                }
            }
        }
    }

    @Test
    fun pickedEmojiGoesIntoTheDraftInTheChosenSkinTone() {
        showPanels(startFromManifest())
        vm.draftText.value = "hi "
        // Run on the idle UI thread; the emoji clicked next exist only once this callback has
        // opened the picker.
        compose.runOnIdle { ActionCallback(vm, 6)() }

        // A pick is appended to the existing draft text rather than replacing it.
        compose.clickOnUiThread(compose.onNodeWithText("\uD83D\uDE00"))
        // The tone is chosen after the first pick, so only the later picks can use it.
        compose.clickOnUiThread(compose.onNodeWithTag("skin_tone_Dark"))
        // The waving hand has skin-tone forms and shows in the chosen one; the dog has none and stays as it is.
        compose.clickOnUiThread(compose.onNodeWithText("\uD83D\uDC4B\uD83C\uDFFF"))
        compose.clickOnUiThread(compose.onNodeWithText("\uD83D\uDC36"))
        // The prefix comes first, then each emoji in click order: the waving hand carries its tone
        // modifier and the dog is unchanged.
        compose.runOnIdle { assertEquals("hi \uD83D\uDE00\uD83D\uDC4B\uD83C\uDFFF\uD83D\uDC36", vm.draftText.value) }

        // The back action closes the panel entirely rather than going back to another panel.
        compose.runOnIdle { PanelBackAction(vm, 3)() }
        compose.runOnIdle { assertEquals(ClosedPanel, vm.currentPanel()) }
    }

    @Test
    fun searchListsMatchingEmojiAboveAllEmojiAndExpandsThePanel() {
        showPanels(startFromManifest())
        compose.runOnIdle { ActionCallback(vm, 6)() }

        // Typing in the search field is the only step that can set expanded in this test.
        compose.onNodeWithTag("emoji_search").performTextInput("wave")
        // Two waving hands, one among the results and one in the full list below, so the wait ends
        // once the results are drawn.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("\uD83D\uDC4B").fetchSemanticsNodes().size == 2 }
        // Only the shortcode's category is listed again above the full list.
        assertEquals(2, compose.onAllNodesWithText("People & Body").fetchSemanticsNodes().size)
        // The thumbs-up does not match the search, so it appears only once, in the full list.
        assertEquals(1, compose.onAllNodesWithText("\uD83D\uDC4D").fetchSemanticsNodes().size)
        assertTrue(expanded.value)
    }

    @Test
    fun pickedFileBecomesAPendingAttachment() {
        val activity = startFromManifest()
        showPanels(activity)
        // The attachment_file node clicked next belongs to the action panel, which this callback
        // has to have opened.
        compose.runOnIdle { ActionCallback(vm, 5)() }

        compose.clickOnUiThread(compose.onNodeWithTag("attachment_file"))
        // Robolectric records the launched intent instead of starting a picker, so the test
        // answers it by hand through the activity's result registry, using the request's code.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // The file action accepts any content type.
        assertEquals("*/*", request.intent.type)

        val picked = File(activity.filesDir, "notes.txt").apply { writeText("hello") }
        // The result is dispatched on the UI thread, so the launcher callback, and with it
        // addAttachments, runs there.
        compose.runOnUiThread {
            activity.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        }
        compose.runOnIdle {
            val attachment = vm.pendingAttachments.single() as Attachment
            assertEquals("hello", attachment.file.readText())
            // The picked content is copied into the cache directory rather than referenced where
            // it lies.
            assertTrue(attachment.file.startsWith(activity.cacheDir))
        }

        // Another file under the same name is copied beside it; the first keeps its content.
        compose.clickOnUiThread(compose.onNodeWithTag("attachment_file"))
        // A new request is taken, since the first was already consumed.
        val again = shadowOf(activity).nextStartedActivityForResult
        // Same file name in another directory, so the second copy must not overwrite the first
        // attachment's cached file.
        val other = File(activity.filesDir, "other/notes.txt").apply { parentFile!!.mkdirs(); writeText("bye") }
        compose.runOnUiThread {
            activity.activityResultRegistry.dispatchResult(again.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(other)))
        }
        // Attachments keep the order in which they were picked.
        compose.runOnIdle { assertEquals(listOf("hello", "bye"), vm.pendingAttachments.map { (it as Attachment).file.readText() }) }
    }
}
