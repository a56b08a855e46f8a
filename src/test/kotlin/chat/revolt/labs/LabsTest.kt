package chat.revolt.labs

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.datastore.preferences.core.booleanPreferencesKey
import chat.revolt.ServerTest
import chat.revolt.R
import chat.revolt.clickOnUiThread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.dataStore
import chat.revolt.click
import chat.revolt.shows

/** The labs: experiments turned on from the settings page, then each labs entry opened. */
@RunWith(RobolectricTestRunner::class)
class LabsTest : ServerTest() {
    private fun absent(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty()

    @Test
    fun experimentsTurnOnTheLabsWhoseEntriesOpenTheirRoutes() {
        val ada = server.createAccount("ada@example.com", "secret", "ada")
        System.setProperty("api.url", server.start())
        val activity = startSignedIn(ada.token)
        // Home's rail holds the settings button.
        compose.click(hasContentDescription(activity.getString(R.string.settings)))

        // Without experiments there is no labs entry; declining the dialog keeps it so.
        compose.click(hasText(activity.getString(R.string.experiments)))
        compose.click(hasText("I shall not risk it."))
        compose.waitForIdle()
        assertTrue(absent("Labs"))
        compose.click(hasText(activity.getString(R.string.experiments)))
        compose.click(hasText("I dare to try!"))
        compose.click(hasText("Labs"))
        assertEquals(true, runBlocking { activity.dataStore.data.first()[booleanPreferencesKey("experimentsEnabled")] })

        for (entry in listOf("Settings DSL", "JB Markdown", "New Login Experience", "Call Screen")) {
            compose.click(hasText(entry))
            compose.waitUntil(10_000) { absent("UI Mockups") }
            compose.shows(hasText(entry))
            // The settings DSL sandbox lays out its general section twice, inset and plain, General checked.
            if (entry == "Settings DSL") assertEquals(2, compose.onAllNodes(hasText("General") and isSelected()).fetchSemanticsNodes().size)
            compose.click(hasContentDescription("Back"))
            compose.shows(hasText("UI Mockups"))
        }
    }
}
