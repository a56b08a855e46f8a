package chat.revolt.appearance

import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.stringPreferencesKey
import app.account.presetColors
import chat.revolt.ServerTest
import chat.revolt.R
import chat.revolt.clickOnUiThread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.AppSettings
import settings.ColourOverrides
import settings.dataStore
import chat.revolt.shows

/** The colour picker: a theme colour picked from the palette, then by hex (a bad value refused), then dropped. */
@RunWith(RobolectricTestRunner::class)
class ColourPickerTest : ServerTest() {
    @After
    fun tearDown() {
        AppSettings.colourOverrides = null
    }

    private fun click(matcher: SemanticsMatcher, index: Int = 0) {
        compose.shows(matcher)
        compose.clickOnUiThread(compose.onAllNodes(matcher)[index])
    }

    /** A palette swatch: clickable, square, with no text or description. */
    private val swatch = SemanticsMatcher("swatch") {
        SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config &&
            it.size.width == it.size.height && it.size.width in 1..80 && it.children.isEmpty()
    } and hasClickAction()

    @Test
    fun aPickedColourBecomesTheThemesOverrideKeptAndApplied() {
        val ada = server.createAccount("ada@example.com", "secret", "ada")
        System.setProperty("api.url", server.start())
        val activity = startSignedIn(ada.token)
        // The settings page needs the user, which the realtime connection brings.
        compose.waitUntil(10_000) { api.Store.users.get(api.Store.selfId) != null }
        click(hasContentDescription(activity.getString(R.string.settings)))
        val select = hasText(activity.getString(2131951761))

        // The palette: the third swatch becomes primary's override, kept in the preferences.
        click(hasText(activity.getString(R.string.colour_overrides)))
        click(hasText("primary"))
        click(swatch, 2)
        click(select)
        val third = presetColors[2].toArgb()
        compose.waitUntil(10_000) { AppSettings.colourOverrides?.primary == third }
        val kept = { runBlocking { activity.dataStore.data.first()[stringPreferencesKey("colourOverrides")] } }
        compose.waitUntil(10_000) { kept() != null }
        AppSettings.colourOverrides = null
        ColourOverrides.load(activity)
        assertEquals(third, AppSettings.colourOverrides?.primary)

        // Hex: a value of the wrong length is refused, a full #AARRGGBB one taken; secondary's stays unset.
        click(hasText(activity.getString(R.string.colour_overrides)))
        click(hasText("primary"))
        click(hasText("Hex"))
        val ok = hasText(activity.getString(android.R.string.ok)) and hasClickAction()
        compose.shows(hasSetTextAction())
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("#12345")
        compose.onNode(ok).assertIsNotEnabled()
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("#FF336699")
        compose.onNode(ok).assertIsEnabled()
        click(ok)
        click(select)
        compose.waitUntil(10_000) { AppSettings.colourOverrides?.primary == 0xFF336699.toInt() }
        assertNull(AppSettings.colourOverrides?.secondary)

        // The running theme shows it: primary's row in the list is drawn in the override.
        click(hasText(activity.getString(R.string.colour_overrides)))
        compose.shows(hasText("primary"))
        val row = compose.onAllNodes(hasText("primary") and hasClickAction())[0].captureToImage().toPixelMap()
        assertTrue((0 until row.width).any { x -> (0 until row.height).any { y -> row[x, y].toArgb() == 0xFF336699.toInt() } })

        // Use default drops the override.
        click(hasText("primary"))
        click(hasText(activity.getString(2131951747)))
        compose.waitUntil(10_000) { AppSettings.colourOverrides?.primary == null }
    }
}
