/*
 * Drives the onboarding screen inside a small navigation host against a local chat server, and
 * checks the handle-rule function directly. Each UI test starts from an account created with an
 * empty username. showOnboarding points the API at the started server, stores that account's token
 * in the preset_headers preferences and composes the screen. submit then types a name and presses
 * the submit control. Completion is seen through the completed flag, which the screen's finish
 * callback sets, and through the server's user and session maps.
 */
package auth

import chat.revolt.ServerTest
import chat.revolt.setActivityContent
import chat.revolt.clickOnUiThread
import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.material3.Text
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.messaging.onboardingScreen
import app.validation.handleRuleBreak
import chat.revolt.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Onboarding: the chosen username goes to the signed-in user, checked by the handle rules. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest : ServerTest() {
    /**
     * Built when the test instance is made, before any test body runs, so showOnboarding writes
     * preferences and sets content on an activity that is already set up.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * The empty third argument gives the account an empty username; the taken-name test checks it
     * is still empty after both refused submissions.
     */
    private val signedIn = server.createAccount("a@b.example", "secret", "")
    /**
     * Set only by the screen's completion callback; one test waits for it and the other asserts it
     * stayed false.
     */
    private var completed = false

    /** Serves the chat server, stores the signed-in session's token where the screen reads it, shows the screen. */
    private fun showOnboarding() {
        // server.start() answers the base URL, which goes into the api.url property before the
        // screen is composed, so the screen's requests reach this server.
        System.setProperty("api.url", server.start())
        // commit() writes synchronously, so the token is stored before the content is set.
        activity.getSharedPreferences("preset_headers", Context.MODE_PRIVATE).edit()
            .putString("sessionToken", signedIn.token).commit()
        compose.setActivityContent(activity) {
            val nav = rememberNavController()
            // The default destination gives the test a visible sign that onboarding navigated away
            // once it completed.
            NavHost(nav, startDestination = "onboarding") {
                composable("onboarding") { onboardingScreen(nav) { completed = true } }
                composable("default") { Text("default route") }
            }
        }
    }

    private fun submit(name: String) {
        // The field and the button are found by their localized strings, looked up on the
        // activity, rather than by test tags.
        compose.onNodeWithText(activity.getString(2131952197)).performTextInput(name)
        compose.clickOnUiThread(compose.onNodeWithText(activity.getString(2131952206)))
    }

    /**
     * A name that passes the rules is saved for the account whose token was stored, the screen
     * completes and moves to the default route, and the same session stays both in preferences and
     * on the server.
     */
    @Test
    fun aValidNameBecomesTheSignedInUsersUsernameAndTheSessionIsKept() {
        showOnboarding()
        submit("ann_2")
        // Submission is a network round trip, so the flag is polled for up to 5 seconds.
        compose.waitUntil(5_000) { completed }
        compose.onNodeWithText("default route").assertIsDisplayed()
        assertEquals("ann_2", server.users[signedIn.userId]!!.username)
        // Reading the preferences again shows the screen neither replaced nor cleared the stored
        // token.
        assertEquals(signedIn.token, activity.getSharedPreferences("preset_headers", Context.MODE_PRIVATE).getString("sessionToken", null))
        assertEquals(signedIn.userId, server.sessions[signedIn.token]!!.userId)
    }

    /**
     * Another account already holds Bob, and the lower-case bob is expected to be refused as
     * taken; admin is then expected to be refused as reserved.
     */
    @Test
    fun aTakenNameShowsTheServersErrorAndABrokenOneTheRules() {
        server.createAccount("c@d.example", "secret", "Bob")
        showOnboarding()
        submit("bob")
        compose.waitUntil(5_000) { compose.onAllNodesWithText("That username is taken").fetchSemanticsNodes().isNotEmpty() }
        // The field is found by the text it still holds and emptied; otherwise the next input
        // would be appended to bob.
        compose.onNodeWithText("bob").performTextClearance()
        submit("admin")
        compose.waitUntil(5_000) { compose.onAllNodesWithText("That username is reserved").fetchSemanticsNodes().isNotEmpty() }
        // Neither refusal completes onboarding or changes the stored username.
        assertFalse(completed)
        assertEquals("", server.users[signedIn.userId]!!.username)
    }

    /**
     * handleRuleBreak answers null for an acceptable name and otherwise a message naming the
     * broken rule.
     */
    @Test
    fun handleRules() {
        // Surrounding spaces, upper case, dots, hyphens, underscores and digits after the start
        // are all accepted.
        assertNull(handleRuleBreak(" Ann.b-c_9 "))
        assertEquals("Usernames may only hold letters, digits, _ . and -", handleRuleBreak("ann@b"))
        // A leading digit, or a hyphen followed by a digit, reads as a number and is refused; a
        // hyphen before a letter and an underscore before a digit are both accepted.
        assertEquals("Usernames may not start like a number", handleRuleBreak("9ann"))
        assertEquals("Usernames may not start like a number", handleRuleBreak("-1ann"))
        assertNull(handleRuleBreak("-ann"))
        assertNull(handleRuleBreak("_1ann"))
        // Reserved names match regardless of case: System is refused.
        assertEquals("That username is reserved", handleRuleBreak("System"))
        assertEquals("That username is reserved", handleRuleBreak("everyone"))
        // Input of spaces only asks for a username rather than reporting the character rule.
        assertEquals("Enter a username", handleRuleBreak("  "))
    }
}
