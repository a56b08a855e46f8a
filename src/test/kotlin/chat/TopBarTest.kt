/*
 * Renders the channel top bar through ChatActionContent, with a view model whose channel is
 * "general", a sheet-visibility state and a LambdaDispatcher built from two lambdas that record
 * their names. Clicking the title sets the sheet state to true. Clicking the navigation button
 * runs both lambdas. Turning the enabled state off removes the button but keeps the title.
 */
package chat

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import app.chat.composer.LambdaDispatcher
import app.chat2.ChannelViewModel
import app.chat2.ChatActionContent
import chat.revolt.ServerTest
import chat.revolt.R
import chat.revolt.clickOnUiThread
import chat.revolt.setActivityContent
import chat.revolt.startFromManifest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import v4.Channel

/** The open channel's top bar: its title, the title's click and the navigation button. */
@RunWith(RobolectricTestRunner::class)
class TopBarTest : ServerTest() {

    @Test
    fun titleShowsTheChannelAndTheMenuButtonRunsTheDispatcher() {
        val activity = startFromManifest()
        val vm = viewModels(ChannelViewModel()).apply { channel = Channel("C1", "general") }
        val sheetShown = mutableStateOf<Any?>(false)
        val ran = mutableListOf<String>()
        val clearFocus: () -> Unit = { ran += "clearFocus" }
        val toggleDrawer: () -> Unit = { ran += "toggleDrawer" }
        // The assertion below expects the click to run clearFocus before toggleDrawer, each
        // exactly once.
        val dispatcher = LambdaDispatcher(18, clearFocus, toggleDrawer)
        var enabled by mutableStateOf(true)
        compose.setActivityContent(activity) { ChatActionContent(sheetShown, vm, enabled, dispatcher).invoke(currentComposer, 0) }

        compose.clickOnUiThread(compose.onNodeWithText("general"))
        compose.waitForIdle()
        assertEquals(true, sheetShown.value)

        // The navigation button is found by its content description, which is the edittext_timer
        // string.
        val menu = activity.getString(R.string.edittext_timer)
        compose.clickOnUiThread(compose.onNodeWithContentDescription(menu))
        assertEquals(listOf("clearFocus", "toggleDrawer"), ran)

        // Without the switch the bar has no navigation button.
        enabled = false
        // enabled is Compose state, so waitForIdle lets the recomposition drop the button before
        // the checks run.
        compose.waitForIdle()
        compose.onNodeWithContentDescription(menu).assertDoesNotExist()
        compose.onNodeWithText("general").assertExists()
    }
}
