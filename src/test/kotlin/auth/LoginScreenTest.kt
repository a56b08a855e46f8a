/*
 * Checks that the landing screen's two buttons navigate to the log-in and sign-up routes, using
 * stub destinations that only show a label.
 */
package auth

import chat.revolt.setActivityContent
import chat.revolt.clickOnUiThread
import androidx.compose.material3.Text
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.messaging.loginScreen
import chat.revolt.activities.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Clicks through the node's click action on the UI (Swing) thread, where the composition runs: the rule's
     * performClick sends its input from the test thread, where lifecycle 2.11 refuses the navigation's entry changes.
     */
    private fun click(tag: String) {
        compose.clickOnUiThread(compose.onNodeWithTag(tag))
    }

    @Test
    fun landingPageOpensLogInAndSignUp() {
        // A real MainActivity hosts the content, so its resources resolve the landing text looked
        // up below by id.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        lateinit var navController: NavHostController
        compose.setActivityContent(activity) {
            navController = rememberNavController()
            // Only the landing route is real; login and signup are plain texts, so the test sees
            // which route was reached and nothing more.
            NavHost(navController, startDestination = "landing") {
                composable("landing") { loginScreen(navController) }
                composable("login") { Text("login route") }
                composable("signup") { Text("signup route") }
            }
        }
        compose.onNodeWithText(activity.getString(2131951951)).assertIsDisplayed()

        click("view_login_page_button")
        compose.onNodeWithText("login route").assertIsDisplayed()

        // Returning to landing brings the sign-up button back; the pop runs on the UI thread, like
        // the clicks.
        compose.runOnUiThread { navController.popBackStack() }
        click("view_signup_page_button")
        compose.onNodeWithText("signup route").assertIsDisplayed()
    }
}
