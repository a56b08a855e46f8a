/*
 * Checks how home reacts to events sent from elsewhere. The first test hosts a small NavHost and
 * starts collectEvents in a LaunchedEffect, passing state holders for the collector to write into.
 * It then sends events through LoadProfileSettingsAction, both UiEvents channels and
 * ActionChannel. After each one it waits for navigation, the missing-channel flag, or the view
 * model's destination and its saved preference. The second test calls openLastChannel for one
 * server across three states of the store to cover its fallbacks.
 */
package home

import chat.revolt.setActivityContent
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.home.ChannelDestination
import app.home.HomeDestination
import app.home.HomeViewModel
import app.home.NoCurrentChannelDestination
import app.home.collectEvents
import app.home.openLastChannel
import app.ui.actions.LoadProfileSettingsAction
import chat.actions.ActionChannel
import chat.actions.ChatNavigate
import chat.actions.SwitchChannel
import chat.actions.UiEvents
import chat.revolt.activities.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import state.AppState
import v4.Channel

@RunWith(RobolectricTestRunner::class)
class UiEventsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun homeCollectorRoutesEventsSentThroughUiEvents() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // c1 is the only channel in the store, so switching to "gone" hits the missing case while
        // "c1" succeeds.
        AppState.channels["c1"] = Channel(id = "c1", serverId = "s1")
        // The view model is built with the activity; its preferences are read back below.
        val vm = HomeViewModel(activity)
        // selectedUserId, linkMessageId, emoteId, messageReactionId, messageReactionEmoji, reportUserId, reportMessageId
        val text = List(7) { mutableStateOf("") }
        // showUserSheet, showCurrentChannelMissing, showLinkSheet, showEmoteSheet, showMessageReactionSheet,
        // showReportUserSheet, showReportMessageSheet, hideSheet
        val shown = List(8) { mutableStateOf(false) }
        lateinit var nav: NavHostController
        compose.setActivityContent(activity) {
            nav = rememberNavController()
            NavHost(nav, startDestination = "home") {
                composable("home") { Text("home") }
                composable("settings/profile") { Text("profile settings") }
            }
            LaunchedEffect(Unit) {
                vm.collectEvents(
                    nav, text[0], mutableStateOf(null), shown[0], shown[1], text[1], shown[2], text[2], shown[3],
                    text[3], text[4], shown[4], text[5], shown[5], text[6], shown[6], shown[7]
                )
            }
        }

        // The action is given an empty lambda; the collector must still navigate to the profile
        // settings route.
        runBlocking { LoadProfileSettingsAction {} }
        compose.waitUntil { nav.currentDestination?.route == "settings/profile" }

        // A channel the store doesn't hold raises the missing-channel notice instead of navigating.
        runBlocking { UiEvents.channel.send(SwitchChannel("gone")) }
        compose.waitUntil { shown[1].value }
        // The destination stays at home because the channel was not found.
        assertEquals(HomeDestination, vm.currentDestination)

        runBlocking { UiEvents.events.send(SwitchChannel("c1")) }
        compose.waitUntil { vm.currentDestination == ChannelDestination("c1") }
        // The destination is persisted under "currentDestination" in the form channel/<id>.
        assertEquals("channel/c1", vm.preferences.get("currentDestination"))

        // What the open channel sends when its channel is deleted.
        runBlocking { ActionChannel.emit(ChatNavigate(NoCurrentChannelDestination("s1"))) }
        compose.waitUntil { vm.currentDestination == NoCurrentChannelDestination("s1") }
        // A no-channel destination is persisted as no_current_channel/<server id>.
        assertEquals("no_current_channel/s1", vm.preferences.get("currentDestination"))
    }

    @Test
    fun openLastChannelFallsBackToServersFirstChannelThenNotice() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppState.channels["c2"] = Channel(id = "c2", serverId = "s2")
        AppState.channels["c3"] = Channel(id = "c3", serverId = "s2")
        // Server s2 lists c2 before c3.
        AppState.servers["s2"] = model.ChannelEntry(channelIds = listOf("c2", "c3"))
        val vm = HomeViewModel(activity)
        runBlocking {
            // No last channel is saved for s2 yet, so its first channel, c2, is opened.
            vm.openLastChannel("s2")
            assertEquals(ChannelDestination("c2"), vm.currentDestination)
            // Opening a channel saves it as its server's last channel, which wins over the first one.
            vm.navigate(ChannelDestination("c3"))
            vm.openLastChannel("s2")
            assertEquals(ChannelDestination("c3"), vm.currentDestination)
            // The saved channel is gone from the store and so is the server: the notice for that server.
            AppState.channels.remove("c3")
            AppState.servers.remove("s2")
            // With both the saved channel and the server gone, no channel is left to fall back on.
            vm.openLastChannel("s2")
            assertEquals(NoCurrentChannelDestination("s2"), vm.currentDestination)
        }
    }
}
