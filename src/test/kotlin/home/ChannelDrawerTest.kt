/*
 * Renders the server drawer on its own inside a NavHost, with the global AppState store filled by
 * hand instead of from a server. store() clears the channel, server and user maps and sets the
 * user's own id, so each test starts from only what it adds. The view model passed to the drawer
 * is then checked for the destination that a row click sets. One test covers home's fixed rows and
 * its direct channel; the other covers an 80-channel server list opened on a channel in the
 * middle.
 */
package home

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.drawer.ServerDrawerContent
import app.home.ChannelDestination
import app.home.HomeViewModel
import chat.revolt.activities.MainActivity
import chat.revolt.clickOnUiThread
import chat.revolt.setActivityContent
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
import v4.User

@RunWith(RobolectricTestRunner::class)
class ChannelDrawerTest {
    @get:Rule
    val compose = createComposeRule()

    /** Shows the drawer for [serverId] as the "default" route. */
    private fun showDrawer(serverId: String, viewModel: HomeViewModel) {
        // MainActivity supplies the context, and setActivityContent replaces its content with the
        // drawer.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        compose.setActivityContent(activity) {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "default") {
                // Apart from the view model, server id and nav controller, every argument is a
                // fixed no-op callback or flag; only the view model is observed.
                composable("default") { ServerDrawerContent(viewModel, serverId, nav, null, {}, {}, {}, false, {}) }
            }
        }
    }

    private fun store(vararg channels: Channel) {
        // AppState is global to the test process, so all three maps are cleared before each set of
        // channels is stored.
        listOf(AppState.channels, AppState.servers, AppState.users).forEach { it.clear() }
        channels.forEach { AppState.channels[it.id!!] = it }
        // With selfId "me", the direct channel whose recipients are "me" and "u2" is the one shown
        // under u2's user.
        AppState.selfId = "me"
    }

    @Test
    fun homeListsItsRowsAndConversationsAndAClickMakesTheChannelCurrent() {
        store(
            Channel(id = "c1", name = "general", channelType = ChannelKind.TextChannel, serverId = "s1"),
            Channel(id = "d1", recipients = listOf("me", "u2"), channelType = ChannelKind.DirectMessage),
            Channel(id = "sm", channelType = ChannelKind.SavedMessages),
        )
        // Server s1 lists only c1, so "general" belongs to a server and must not appear among
        // home's rows.
        AppState.servers["s1"] = ChannelEntry(name = "Base", channelIds = listOf("c1"))
        AppState.users["u2"] = User(id = "u2", username = "ann")
        val viewModel = HomeViewModel()
        showDrawer("home", viewModel)
        // overview, friends and (the store having a saved-messages channel) saved messages; the direct
        // channel under its other participant's name; no server channel.
        for (row in listOf("string_7f130258", "string_7f13011b", "string_7f13005f", "ann")) compose.onNodeWithText(row).assertIsDisplayed()
        compose.onNodeWithText("general").assertDoesNotExist()
        // Clicking that row must make the saved-messages channel sm current.
        compose.clickOnUiThread(compose.onNodeWithText("string_7f13005f"))
        assertEquals(ChannelDestination("sm"), viewModel.currentDestination)
    }

    @Test
    fun aServersChannelsListInItsOrderScrolledToTheCurrentOne() {
        // This builds 80 channel ids, c0 through c79.
        val ids = (0 until 80).map { "c$it" }
        store(*ids.map { Channel(id = it, name = "room $it", channelType = ChannelKind.TextChannel, serverId = "s1") }.toTypedArray())
        // The server's order is reversed, so c79 is at index 0 and c40 is at index 39.
        AppState.servers["s1"] = ChannelEntry(name = "Base", channelIds = ids.reversed())
        val viewModel = HomeViewModel()
        // Navigating before the drawer is composed sets the current channel that the list scrolls
        // to on first composition.
        viewModel.navigate(ChannelDestination("c40"))
        showDrawer("s1", viewModel)
        // c40 is 40th in the server's order: the list scrolls to it (two above it, then 85 px on); the rows
        // further up, and the home rows, are not there.
        compose.onNodeWithText("room c40").assertIsDisplayed()
        // c79 (index 0) and c44 (index 35) lie above the scrolled window. c38 (index 41) is below
        // c40 and is tapped next.
        for (gone in listOf("room c79", "room c44", "string_7f130258")) compose.onNodeWithText(gone).assertDoesNotExist()
        compose.clickOnUiThread(compose.onNodeWithText("room c38"))
        assertEquals(ChannelDestination("c38"), viewModel.currentDestination)
    }
}
