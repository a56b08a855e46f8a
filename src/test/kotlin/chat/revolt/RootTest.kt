/*
 * Exercises the app's root under Robolectric against a ChatServer. It covers a signed-in start
 * that returns to the channel opened before, and navigation to each pattern in
 * ScreenContentLambda.routes through ComposeHelpers.renderNavHost. It also covers a fallback route
 * that leads back to log-in, and MainActivity's notice and confirm dialogs. AppState and the
 * api.url property outlive a test, so each test sets what it reads before the Activity starts.
 */
package chat.revolt

import androidx.activity.compose.content
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasText
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.chat.RouteContent
import app.chat.ScreenContentLambda
import app.chat.composer.IndexedCallback
import app.ui.helpers.ComposeHelpers
import chat.revolt.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import state.AppState
import state.Message
import v4.User

/** The app's root: the start route, the restored channel, the route table and the shell's dialogs. */
@RunWith(RobolectricTestRunner::class)
class RootTest : ServerTest() {
    @Test
    fun aKeptSessionStartsAtHomeAndTheChannelOpenedBeforeComesBack() {
        // The store outlives a test: channels of earlier tests' servers go.
        listOf(AppState.channels, AppState.servers, AppState.users).forEach { it.clear() }
        // The account, channel and message exist on the server before start, so the app's first
        // load already holds the message.
        val ada = server.createAccount("ada@example.com", "secret", "ada")
        val general = server.createChannel("general")
        server.postMessage(general.id, ada.userId, "hello there")
        // server.start() returns the URL that the app reads from api.url; it has to be set before
        // startSignedIn builds the Activity.
        System.setProperty("api.url", server.start())
        val activity = startSignedIn(ada.token)
        compose.click(hasText("general"))
        compose.shows(hasText("hello there"))

        // The next start opens the same channel without a click.
        val next = startFromManifest()
        // The first Activity is finished on the UI thread, then the new one's content is rendered,
        // so the message seen next is the one the new start restored.
        compose.runOnUiThread { (activity as MainActivity).finish() }
        compose.setContent { next.content!!() }
        compose.shows(hasText("hello there"))
    }

    @Test
    fun everyRouteOpensItsScreenByName() {
        // The settings page reads the signed-in user.
        AppState.selfId = "me"
        AppState.users["me"] = User(id = "me", username = "me")
        // Built directly rather than through startFromManifest, this Activity is not in the list
        // that ServerTest ends after each test.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        compose.setActivityContent(activity) {
            nav = rememberNavController()
            // The start destination is loginScreen, and the route table comes from
            // ScreenContentLambda for this nav controller.
            ComposeHelpers.renderNavHost(
                nav, "loginScreen", null, null, null, IndexedCallback(5), IndexedCallback(6), IndexedCallback(7), IndexedCallback(8),
                null, ScreenContentLambda(nav, null, true, {}, null, null), currentComposer, 0, 0, 0,
            )
        }
        compose.shows(hasText(activity.getString(2131951951)))
        for (route in ScreenContentLambda.routes) {
            // Each {name} placeholder becomes "x" and any query after "?" is dropped; for example,
            // a pattern a/{b}?c={c} is navigated as a/x. The destination still reports the
            // pattern, which is what the assertion compares.
            val target = route.replace(Regex("\\{\\w+\\}"), "x").substringBefore('?')
            compose.runOnUiThread { nav.navigate(target) }
            compose.waitForIdle()
            assertEquals(route, nav.currentDestination?.route)
        }
        // Each one shows its own screen; an argument not given reads as "".
        compose.runOnUiThread { nav.navigate("forgot") }
        compose.shows(hasText("Reset password"))
        assertEquals("", nav.currentBackStackEntry?.savedStateHandle?.get<String>("email"))
        compose.runOnUiThread { nav.navigate("settings/profile") }
        compose.shows(hasText(activity.getString(R.string.profile_screen)))
        compose.runOnUiThread { nav.navigate("channelinfo/x") }
        compose.shows(hasText(activity.getString(R.string.channel_info_screen)))
        compose.runOnUiThread { nav.navigate("login") }
        compose.shows(hasText("Forgot password?"))
    }

    @Test
    fun anUnknownIndexOffersTheWayBackToLogIn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        compose.setActivityContent(activity) {
            nav = rememberNavController()
            ComposeHelpers.renderNavHost(
                nav, "unknown", null, null, null, IndexedCallback(5), IndexedCallback(6), IndexedCallback(7), IndexedCallback(8),
                null, {
                    // The usual routes are registered first; "unknown" is then added by hand with
                    // RouteContent kind 28, the screen under test.
                    ScreenContentLambda(nav, null, true, {}, null, null)(it)
                    it.composable("unknown") { entry -> RouteContent(nav, 28)(this, entry, currentComposer, 0) }
                }, currentComposer, 0, 0, 0,
            )
        }
        // Its log-in button has to navigate to "login", whose screen shows the Forgot password
        // link.
        compose.click(hasText(activity.getString(R.string.log_in)))
        compose.shows(hasText("Forgot password?"))
        assertEquals("login", nav.currentDestination?.route)
    }

    @Test
    fun theShellsNoticeAndConfirmDialogsShowAndDismiss() {
        // This test starts without a session, so the first screen is the one the previous test's
        // start route also shows.
        System.setProperty("api.url", server.start())
        val activity = startFromManifest() as MainActivity
        compose.setContent { activity.content!!() }
        compose.shows(hasText(activity.getString(2131951951)))

        // Setting notice shows the dialog; OK sets it back to null, after which no node holds its
        // text.
        activity.notice.value = Message("m1", null, null, "Maintenance tonight")
        compose.click(hasText(activity.getString(android.R.string.ok)))
        compose.waitUntil(5_000) { activity.notice.value == null }
        assertEquals(0, compose.onAllNodes(hasText("Maintenance tonight")).fetchSemanticsNodes().size)

        // confirm is a Boolean state; Cancel sets it to false and the dialog title goes away.
        activity.confirm.value = true
        compose.shows(hasText(activity.getString(R.string.confirm_dialog_title)))
        compose.click(hasText(activity.getString(R.string.cancel)))
        compose.waitUntil(5_000) { !activity.confirm.value }
        assertEquals(0, compose.onAllNodes(hasText(activity.getString(R.string.confirm_dialog_title))).fetchSemanticsNodes().size)
    }
}
