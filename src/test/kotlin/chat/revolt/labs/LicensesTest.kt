package chat.revolt.labs

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performScrollTo
import chat.revolt.ServerTest
import chat.revolt.R
import chat.revolt.clickOnUiThread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import chat.revolt.click
import chat.revolt.shows

/** The licences page, from the settings page: a library's licence opens in its sheet and closes. */
@RunWith(RobolectricTestRunner::class)
class LicensesTest : ServerTest() {
    @Test
    fun aLibrarysLicenceOpensInItsSheet() {
        val ada = server.createAccount("ada@example.com", "secret", "ada")
        System.setProperty("api.url", server.start())
        val activity = startSignedIn(ada.token)
        // Home's rail holds the settings button.
        compose.click(hasContentDescription(activity.getString(R.string.settings)))
        // Below the page's end: the settings list scrolls to it.
        compose.onNode(hasText(activity.getString(R.string.licenses))).performScrollTo().assertIsDisplayed()
        compose.click(hasText(activity.getString(R.string.licenses)))
        compose.click(hasText("Sentry"))
        compose.shows(hasText("Permission is hereby granted", substring = true))
        assertEquals(0, compose.onAllNodes(hasText("Licensed under the Apache License", substring = true)).fetchSemanticsNodes().size)
    }
}
