/*
 * Composes ChannelSheetContent rows for a hand-built server in AppState and checks that a tap and
 * a long press report through the two callbacks. Each row is a composable function object called
 * with the current composer, so the test builds the list itself inside a Column in the server's
 * channel order. A tap should deliver a channel destination, and a long press the channel's id.
 */
package home

import chat.revolt.setActivityContent
import chat.revolt.clickOnUiThread
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.channel.ChannelSheetContent
import app.home.ChannelDestination
import chat.revolt.activities.MainActivity
import model.ChannelEntry
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import state.AppState
import v4.Channel
import v4.ChannelKind

@RunWith(RobolectricTestRunner::class)
class ServerListTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun serverChannelRowsShowAndOpenTheirChannel() {
        AppState.servers["s1"] = ChannelEntry(name = "Base", channelIds = listOf("c1", "c2"))
        AppState.channels["c1"] = Channel(id = "c1", name = "general", channelType = ChannelKind.TextChannel, serverId = "s1")
        AppState.channels["c2"] = Channel(id = "c2", name = "memes", channelType = ChannelKind.TextChannel, serverId = "s1")
        val opened = mutableListOf<Any?>()
        val sheets = mutableListOf<Any?>()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        compose.setActivityContent(activity) {
            Column {
                // Iterating the server's channelIds keeps the rows in that order; the !! fails if
                // s1 or its list is missing.
                for (id in AppState.servers["s1"]!!.channelIds!!) {
                    // Apart from the channel, the arguments are fixed flags and zeros. Only the
                    // two lambdas, which collect opened destinations and sheet requests, are
                    // observed.
                    val row = ChannelSheetContent(AppState.channels[id]!!, null, false, false, false,
                        { opened += it }, { sheets += it }, 0, 0)
                    // The row is called directly with the current composer and a changed mask of
                    // 0.
                    row(currentComposer, 0)
                }
            }
        }
        compose.onNodeWithText("general").assertIsDisplayed()
        compose.clickOnUiThread(compose.onNodeWithText("memes"))
        assertEquals(listOf<Any?>(ChannelDestination("c2")), opened)
        val memes = compose.onNodeWithText("memes").fetchSemanticsNode()
        // The long press is run through the node's semantics action on the UI thread.
        compose.runOnUiThread { memes.config[SemanticsActions.OnLongClick].action!!() }
        // Only "c2" is recorded: the long press on memes requests its sheet by id.
        assertEquals(listOf<Any?>("c2"), sheets)
    }
}
