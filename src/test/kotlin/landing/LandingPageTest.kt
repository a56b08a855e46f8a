/*
 * Renders the adaptive layout on a 400 by 800 dp window with its own nav controller and checks the
 * landing page. The page must show the log-in entry and a terms link. Clicking the link starts an
 * ACTION_VIEW intent, which Robolectric records and the test reads back from the activity's
 * shadow.
 */
package landing

import chat.revolt.setActivityContent
import android.content.Intent
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import app.revolt.ui.showAdaptiveLayout
import chat.revolt.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LandingPageTest {
    @get:Rule
    val compose = createComposeRule()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun landingPageShowsLogInAndOpensTheTermsLink() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val terms = activity.getString(2131952502)
        compose.setActivityContent(activity) {
            // A width of 400 dp is below the 600 dp edge, so it falls in the compact width class.
            showAdaptiveLayout(rememberNavController(), WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)))
        }
        compose.onNodeWithText("Log in").assertIsDisplayed()
        compose.onNodeWithText(terms).assertIsDisplayed().performClick()
        // nextStartedActivity removes and returns the recorded intent; under Robolectric no
        // activity is actually opened.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://legal.example/terms", opened.dataString)
    }
}
