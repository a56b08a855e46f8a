/*
 * Composes the four user screens together inside a MainActivity under Robolectric, with no server,
 * and checks only that the empty-state view's title text is displayed.
 */
package people

import chat.revolt.setActivityContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.navigation.compose.rememberNavController
import chat.revolt.activities.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PeopleScreensTest {
    @get:Rule
    val compose = createComposeRule()

    /** The four screens compose (their node setters, lambdas and compiled Button/Scaffold slots); the empty state shows its title. */
    @Test
    fun peopleScreensRenderThroughTheirCompiledForm() {
        // setup() takes the activity through create, start and resume, so it can host composed
        // content and resolve strings.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The expected title is read from the activity's resources by id, so the assertion follows
        // the current string rather than a literal.
        val title = activity.getString(2131952560)
        compose.setActivityContent(activity) {
            val c = currentComposer
            app.user.EmptyStateView(Modifier, c, 0)
            app.user.ContentScreen(c, 0)
            // SearchScreen and ChannelScreen each get their own nav controller, so the two share
            // no navigation state.
            app.user.SearchScreen(rememberNavController(), c, 0)
            app.user.ChannelScreen(rememberNavController(), "none", c, 0)
        }
        compose.onNodeWithText(title).assertIsDisplayed()
    }
}
