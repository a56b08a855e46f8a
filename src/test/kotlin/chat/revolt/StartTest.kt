package chat.revolt

import androidx.activity.compose.content
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun startsFromTheManifestOnTheLandingPage() {
        val activity = startFromManifest()
        assertSame(activity.application, RevoltApplication.instance)
        compose.setContent { activity.content!!() }
        compose.onNodeWithText(activity.getString(2131952502)).assertIsDisplayed()
        compose.onNodeWithText("Log in").assertIsDisplayed()
    }
}
