/*
 * Tests the profile form against the test server. Each test signs ada in and opens the form
 * through a long press on her avatar, then acts through Compose semantics and checks the server's
 * stored user and files. openProfile sets api.url from server.start(), so it must run before any
 * form step. pick relies on Robolectric recording the Intent the launcher started for a result,
 * and feeds the answer into that Activity's result registry. WebpImages serves any content Uri as
 * a WebP file.
 */
package settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.activityResultRegistry
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import server.addFile
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import chat.revolt.ServerTest
import chat.revolt.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.DISPLAY_NAME_LIMIT
import java.io.File
import chat.revolt.shows
import chat.revolt.clickWhenIdle

/** The profile form from the app's start: one's own sheet opens it (settings/profile, through LoadProfileSettingsAction). */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : ServerTest() {
    /**
     * JUnit makes a new instance for each test, so each test starts with this account created on
     * the test server.
     */
    private val ada = server.createAccount("ada@example.com", "secret", "ada")

    /** Starts the app signed in as ada and opens the profile form from her own sheet (a long press on her avatar). */
    private fun openProfile(): Activity {
        // Home needs a server to list. Waiting for its Lounge entry shows the signed-in home is
        // drawn before the avatar is looked up.
        server.createServer("Lounge", ada.userId)
        // The API address must be set before the app starts, so that the app talks to this test's
        // server.
        System.setProperty("api.url", server.start())
        val activity = startSignedIn(ada.token)
        compose.shows(hasContentDescription("Lounge"))
        val avatar = compose.onAllNodes(hasContentDescription("ada"))[0].fetchSemanticsNode()
        // The node's OnLongClick action is run directly on the UI thread. The !! fails the test if
        // the first "ada" node has no such action.
        compose.runOnUiThread { avatar.config[SemanticsActions.OnLongClick].action!!() }
        compose.clickWhenIdle(hasText(activity.getString(R.string.edit_profile)))
        return activity
    }

    /** Answers the picker's [uri] with [picked]. */
    private fun pick(activity: Activity, button: Int, uri: Uri) {
        compose.clickWhenIdle(hasText(activity.getString(button)))
        // Its request code is the key the registry's launcher waits under. A null here means the
        // button started nothing.
        val request = shadowOf(activity).nextStartedActivityForResult
        compose.runOnUiThread {
            // activityResultRegistry is kept per Activity, so this is the registry the composable
            // launcher registered with through LocalContext.
            activity.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, Intent().setData(uri))
        }
    }

    @Test
    fun theDisplayNameIsSavedOrRefusedWithItsMessageAndAPickedAvatarUploaded() {
        val activity = openProfile()
        val name = hasSetTextAction() and hasText(activity.getString(R.string.display_name))
        compose.shows(name)

        // This is one character over DISPLAY_NAME_LIMIT, so the next save is expected to be
        // refused with the limit named.
        compose.onNode(name).performTextReplacement("x".repeat(DISPLAY_NAME_LIMIT + 1))
        compose.clickWhenIdle(hasText(activity.getString(R.string.save)))
        compose.shows(hasText("Display name must be at most $DISPLAY_NAME_LIMIT characters"))
        compose.onNode(name).performTextReplacement("Ada L.")
        compose.clickWhenIdle(hasText(activity.getString(R.string.save)))
        // Success shows only on the server, so the test polls its stored user for up to five
        // seconds.
        compose.waitUntil(5_000) { server.users[ada.userId]!!.displayName == "Ada L." }

        // The three bytes are not a real PNG. The check below only needs them to arrive unchanged
        // as the uploaded file.
        pick(activity, R.string.avatar, Uri.fromFile(File(activity.filesDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }))
        compose.waitUntil(5_000) { server.users[ada.userId]!!.avatar != null }
        // The user's avatar holds a file id, which is looked up in the server's files.
        assertEquals(listOf<Byte>(1, 2, 3), server.files[server.users[ada.userId]!!.avatar]!!.bytes.toList())
    }

    /** The header shows the avatar that the server keeps, fetched from its file endpoint and drawn. */
    @Test
    fun theKeptAvatarIsFetchedAndDrawn() {
        // The image is 8 by 8 and all 0xFF0000, which is pure red in RGB, so the drawn avatar's
        // centre should be red.
        val red = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB).apply { for (x in 0 until 8) for (y in 0 until 8) setRGB(x, y, 0xFF0000) }
        // The image is stored as a PNG and set as ada's avatar before the app starts.
        server.users[ada.userId]!!.avatar = server.addFile("me.png", "image/png", ByteArrayOutputStream().also { ImageIO.write(red, "png", it) }.toByteArray()).id
        openProfile()
        val avatar = hasContentDescription("avatar")
        compose.shows(avatar)
        // Fetching and decoding run asynchronously, so the centre pixel of the captured node is
        // polled until it equals Color.Red exactly.
        compose.waitUntil(10_000) { compose.onNode(avatar).captureToImage().toPixelMap().let { it[it.width / 2, it.height / 2] } == Color.Red }
    }

    /** A picked WebP image is refused before anything is uploaded. */
    @Test
    fun aWebpBackgroundIsRefused() {
        // This registers WebpImages under the authority the picked Uri uses, so the app can open
        // and type it.
        Robolectric.setupContentProvider(WebpImages::class.java, "webp.images")
        val activity = openProfile()
        pick(activity, R.string.background, Uri.parse("content://webp.images/banner.webp"))
        compose.shows(hasText("WebP is not supported"))
        assertEquals(null, server.users[ada.userId]!!.background)
        // No file on the server at all shows that the refusal came before any upload.
        assertEquals(0, server.files.size)
    }
}

/** Serves any path as a small WebP image. */
class WebpImages : android.content.ContentProvider() {
    override fun onCreate() = true
    /**
     * Every Uri is typed image/webp, while openFile gives a one-byte file that is no valid image.
     */
    override fun getType(uri: Uri) = "image/webp"
    override fun openFile(uri: Uri, mode: String): android.os.ParcelFileDescriptor = android.os.ParcelFileDescriptor.open(
        File.createTempFile("image", ".webp").apply { writeBytes(byteArrayOf(1)) }, android.os.ParcelFileDescriptor.MODE_READ_ONLY,
    )
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
    override fun insert(uri: Uri, values: android.content.ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, values: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
}
