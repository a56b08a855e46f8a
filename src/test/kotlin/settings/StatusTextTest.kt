package settings

import chat.revolt.setActivityContent
import chat.revolt.clickOnUiThread
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import api.HttpApi
import androidx.navigation.compose.rememberNavController
import app.ui.settings.SettingsNavHost
import chat.revolt.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ChatServer
import server.STATUS_TEXT_LIMIT
import state.AppState
import v4.User

/** The settings page's status dialog saves the own user's status text on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StatusTextTest {
    @get:Rule
    val compose = createComposeRule()

    private val chat = ChatServer()
    private val session = chat.createAccount("me@b.example", "secret", "me")

    @After
    fun tearDown() {
        chat.stop()
        HttpApi.sessionToken = null
        AppState.users.remove(session.userId)
        AppState.selfId = null
        System.clearProperty("api.url")
    }

    /** Clicks on the UI thread, where the composition runs (see LoginScreenTest). */
    private fun click(node: SemanticsNodeInteraction) {
        compose.clickOnUiThread(node)
    }

    @Test
    fun confirmingSavesTheStatusOrShowsTheServersMessage() {
        System.setProperty("api.url", chat.start())
        AppState.selfId = session.userId
        AppState.users[session.userId] = User(id = session.userId, username = "me")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // After the activity's start, which takes the stored (here: no) session token.
        HttpApi.sessionToken = session.token
        compose.setActivityContent(activity) {
            SettingsNavHost(rememberNavController(), null, currentComposer, 0)
        }
        val statusRow = compose.onNodeWithText(activity.getString(2131952474))
        val ok = activity.getString(android.R.string.ok)

        // Too long: the dialog stays open with the server's message.
        click(statusRow)
        compose.onNode(hasSetTextAction()).performTextReplacement("x".repeat(STATUS_TEXT_LIMIT + 1))
        click(compose.onNodeWithText(ok))
        val message = "Status text must be at most $STATUS_TEXT_LIMIT characters"
        compose.waitUntil(5_000) { compose.onAllNodesWithText(message).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(null, chat.users[session.userId]!!.statusText)

        // Saved: the dialog closes.

        compose.onNode(hasSetTextAction()).performTextReplacement("Out for lunch")
        click(compose.onNodeWithText(ok))
        compose.waitUntil(5_000) { compose.onAllNodesWithText(ok).fetchSemanticsNodes().isEmpty() }
        assertEquals("Out for lunch", chat.users[session.userId]!!.statusText)
    }
}
