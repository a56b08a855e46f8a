package settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.content
import androidx.activity.result.activityResultRegistry
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.performTextReplacement
import app.storage.PresetHeadersUpdater
import app.ui.actions.LoadProfileSettingsAction
import chat.revolt.R
import chat.revolt.activities.MainActivity
import chat.revolt.clickOnUiThread
import chat.revolt.startFromManifest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ChatServer
import server.DISPLAY_NAME_LIMIT
import java.io.File

/** The profile form from the app's start (settings/profile, as LoadProfileSettingsAction asks home for it). */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule
    val compose = createComposeRule()

    private val server = ChatServer()
    private val ada = server.createAccount("ada@example.com", "secret", "ada")

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("api.url")
    }

    private fun shows(matcher: SemanticsMatcher) =
        compose.waitUntil(10_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    private fun click(matcher: SemanticsMatcher) {
        shows(matcher)
        compose.waitForIdle()
        compose.clickOnUiThread(compose.onAllNodes(matcher)[0])
    }

    @Test
    fun theDisplayNameIsSavedOrRefusedWithItsMessageAndAPickedAvatarUploaded() {
        server.createChannel("general")
        System.setProperty("api.url", server.start())
        PresetHeadersUpdater(Robolectric.buildActivity(MainActivity::class.java).get()).write("sessionToken", ada.token)
        val activity = startFromManifest()
        compose.setContent { activity.content!!() }
        shows(hasText("general"))
        runBlocking { LoadProfileSettingsAction {} }
        val name = hasSetTextAction() and hasText(activity.getString(R.string.display_name))
        shows(name)

        compose.onNode(name).performTextReplacement("x".repeat(DISPLAY_NAME_LIMIT + 1))
        click(hasText(activity.getString(R.string.save)))
        shows(hasText("Display name must be at most $DISPLAY_NAME_LIMIT characters"))
        compose.onNode(name).performTextReplacement("Ada L.")
        click(hasText(activity.getString(R.string.save)))
        compose.waitUntil(5_000) { server.users[ada.userId]!!.displayName == "Ada L." }

        click(hasText(activity.getString(R.string.avatar)))
        val request = shadowOf(activity).nextStartedActivityForResult
        val picked = File(activity.filesDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        compose.runOnUiThread {
            activity.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        }
        compose.waitUntil(5_000) { server.users[ada.userId]!!.avatar != null }
        assertEquals(listOf<Byte>(1, 2, 3), server.files[server.users[ada.userId]!!.avatar]!!.bytes.toList())
    }
}
