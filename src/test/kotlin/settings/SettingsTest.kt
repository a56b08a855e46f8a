/*
 * Tests the settings page against the test server. signIn writes ada's session into stored
 * headers, and openSettings starts MainActivity from the manifest. openSettings then draws the
 * Activity's kept content in the compose rule and waits for the realtime connection before
 * pressing the settings button, so signIn must come first. Calling openSettings again reopens the
 * page as after a restart. Checks read the server's records and the "settings" shared preferences.
 * They also use status to see whether a session token is still accepted.
 */
package settings

import server.dropConnections
import androidx.activity.compose.content
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.performTextReplacement
import app.storage.PresetHeadersUpdater
import chat.revolt.ServerTest
import chat.revolt.R
import chat.revolt.activities.MainActivity
import chat.revolt.clickOnUiThread
import chat.revolt.startFromManifest
import com.google.firebase.messaging.FirebaseMessaging
import io.ktor.client.request.get
import io.ktor.client.request.header
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.content.Context
import state.AppState
import chat.revolt.click
import chat.revolt.shows

/** The settings page from the app's start: presence and status text, and the login sessions. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : ServerTest() {
    private val ada = server.createAccount("ada@example.com", "secret", "ada")

    /** Starts the app signed in as ada's session (as a log-in keeps it) and opens the settings page from home's rail. */
    private fun openSettings() = startFromManifest().also { activity ->
        compose.setContent { activity.content!!() }
        // The page is drawn once the realtime connection has brought the own user.
        compose.waitUntil(10_000) { AppState.users[ada.userId] != null }
        // The button is found by its content description, the settings string.
        compose.click(hasContentDescription(activity.getString(R.string.settings)))
    }

    private fun signIn() {
        System.setProperty("api.url", server.start())
        // The Activity is only built, not started. The session is stored through it before
        // openSettings starts the app.
        val prefs = PresetHeadersUpdater(Robolectric.buildActivity(MainActivity::class.java).get())
        prefs.write("sessionToken", ada.token)
        prefs.write("sessionId", ada.id)
    }

    /**
     * This gives the bounds of the first matching node in root coordinates. first() throws when
     * nothing matches.
     */
    private fun bounds(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().first().boundsInRoot

    /**
     * Asks the server for the own user with the given session token and returns the HTTP status
     * code. The tests expect 200 while the token is accepted and 401 once its session is revoked.
     */
    private fun status(token: String) = runBlocking {
        api.HttpApi.client.get(api.HttpApi.url("/users/@me")) { header("X-Session-Token", token) }.status.value
    }

    @Test
    fun presenceAndStatusTextAreSavedAndShownAfterARestart() {
        signIn()
        val activity = openSettings()
        compose.click(hasTestTag("presence"))
        compose.click(hasText("Busy"))
        // The pick must reach the server, which is polled for up to ten seconds.
        compose.waitUntil(10_000) { server.users.getValue(ada.userId).presence == "Busy" }
        // The page shows the pick at once.
        compose.shows(hasTestTag("presence") and hasText("Busy"))

        // Too long: refused before anything is sent, the dialog stays open.
        compose.click(hasText(activity.getString(2131952474)))
        // The text is 129 characters, which the test expects to be refused.
        compose.onNode(hasSetTextAction()).performTextReplacement("x".repeat(129))
        compose.click(hasText(activity.getString(android.R.string.ok)))
        compose.shows(hasText(activity.getString(R.string.status_too_long)))
        compose.onNode(hasSetTextAction()).performTextReplacement("Out for lunch")
        compose.click(hasText(activity.getString(android.R.string.ok)))
        compose.waitUntil(10_000) { server.users.getValue(ada.userId).statusText == "Out for lunch" }
        // Saving a status text leaves the presence as it was.
        assertEquals("Busy", server.users.getValue(ada.userId).presence)

        // After a restart (the app's connection ends with it), the page shows what the server keeps.
        AppState.users.remove(ada.userId)
        // With the cached user removed, the wait in openSettings passes only once a new connection
        // has brought the user back from the server.
        server.dropConnections()
        openSettings()
        compose.shows(hasText("Out for lunch"))
        compose.shows(hasTestTag("presence") and hasText("Busy"))

        // A blank text removes the status text; the presence stays.
        compose.click(hasText("Out for lunch"))
        // A single space counts as blank.
        compose.onNode(hasSetTextAction()).performTextReplacement(" ")
        compose.click(hasText(activity.getString(android.R.string.ok)))
        compose.waitUntil(10_000) { server.users.getValue(ada.userId).statusText == null }
        assertEquals("Busy", server.users.getValue(ada.userId).presence)
    }

    @Test
    fun sessionsAreListedRevokedAndLoggedOut() {
        // The phone session is kept so that its token can be checked after it is revoked.
        val phone = server.openSession(ada.userId, "phone-token", "phone")
        server.openSession(ada.userId, "tablet-token", "tablet")
        // Bob's session must survive ada logging out her other sessions.
        val bob = server.createAccount("bob@example.com", "secret", "bob")
        signIn()
        val activity = openSettings()
        compose.click(hasText(activity.getString(R.string.sessions)))
        compose.shows(hasTestTag("current_session") and hasAnyDescendant(hasText(ada.name)))
        compose.shows(hasText("tablet"))
        // This device's row is laid out as the others: its name inset as theirs, its end where their log-out buttons end.
        assertEquals(bounds(hasText("tablet")).left, bounds(hasText(ada.name) and hasAnyAncestor(hasTestTag("current_session"))).left)
        assertEquals(bounds(hasText(activity.getString(R.string.sessions_logout))).right, bounds(hasTestTag("current_session")).right)
        // Only the log-out button whose ancestor row also holds "phone" matches, not the tablet's.
        compose.click(hasText(activity.getString(R.string.sessions_logout)) and hasAnyAncestor(hasAnyDescendant(hasText("phone"))))
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("phone")).fetchSemanticsNodes().isEmpty() }
        // The server forgets the session, and its token is then refused.
        assertEquals(null, server.sessions["phone-token"])
        assertEquals(401, status(phone.token))

        compose.click(hasTestTag("logout_others"))
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("tablet")).fetchSemanticsNodes().isEmpty() }
        assertEquals(401, status("tablet-token"))
        // Logging out the others keeps this device's session and leaves other accounts alone.
        assertEquals(200, status(ada.token))
        assertEquals(200, status(bob.token))
    }

    @Test
    fun gestureNotificationsAndPushDiagnosticsAreKeptAndOneSectionReset() {
        signIn()
        // This is the app's settings file, read directly to see what is stored.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
        val activity = openSettings()
        // Push diagnostics: the install's token, registered with the server.
        val token = FirebaseMessaging.c().e().result!!
        compose.shows(hasText(token))
        compose.shows(hasContentDescription(activity.getString(2131952055)))
        // The server keeps push tokens by the session token that registered them.
        assertEquals(token, server.pushTokens[ada.token])

        compose.click(hasTestTag("notifications_enabled"))
        compose.click(hasTestTag("gesture_SwipeFromEnd"))
        // The gesture pick is stored as text under the "android" key. The wait lasts until that
        // text names SwipeFromEnd.
        compose.waitUntil(10_000) { prefs.getString("android", "")!!.contains("SwipeFromEnd") }
        assertTrue(app.gesture.FocusTransactionsKt.swipeEnabledFlag.value)
        val notifications = prefs.getString("notifications", null)!!
        // Toggling notifications stores a value that contains "false".
        assertTrue(notifications.contains("false"))

        // A second start shows whether the pick was kept.
        openSettings()
        compose.shows(hasTestTag("gesture_SwipeFromEnd") and isSelected())
        compose.click(hasText(activity.getString(R.string.reset_section)))
        compose.shows(hasTestTag("gesture_None") and isSelected())
        // The reset returns the gesture to None but leaves the notifications value as it was, so
        // it touches only its own section.
        assertEquals(notifications, prefs.getString("notifications", null))
    }
}
