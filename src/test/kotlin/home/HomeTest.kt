/*
 * Runs the whole app from its manifest launcher against the test server, signed in through a
 * stored session token. It checks home's rail, drawer, sheets, connection banner, the settings
 * round trip and the push prompt. start() seeds the server, sets the API URL, writes the token and
 * hosts the launched activity's content, adding a back input so tests can go back. row() tells a
 * drawer row apart from an input echoing the same name, and inView() tells an on-screen node from
 * one in the closed drawer left of the window.
 */
package home

import androidx.activity.compose.content
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import app.storage.PresetHeadersUpdater
import chat.revolt.ServerTest
import chat.revolt.R
import chat.revolt.activities.MainActivity
import chat.revolt.startFromManifest
import connection.SearchPhase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.addMembers
import server.createGroup
import server.dropConnections
import server.openConnections
import androidx.compose.runtime.remember
import androidx.navigationevent.DirectNavigationEventInput
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner
import state.AppState
import websocket.RealtimeSocket
import chat.revolt.shows
import chat.revolt.gone
import chat.revolt.clickWhenIdle

/** Home's jobs from the app's start, signed in as ada: her server Lounge, sam's server Studio, a channel outside servers. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : ServerTest() {
    private val ada = server.createAccount("ada@example.com", "secret", "ada")
    private val general = server.createChannel("general")
    /**
     * Studio is owned by a second account, and the signed-in user only joins it, so it counts as
     * another user's server in the report test.
     */
    private val studio = server.createServer("Studio", server.createAccount("sam@example.com", "secret", "sam").userId)
    private val news = server.createChannel("news", studio.id)
    private lateinit var activity: android.app.Activity
    private val back = DirectNavigationEventInput()

    @After
    fun tearDown() {
        // The filter text lives in a global flow and would otherwise carry into the next test.
        cache.ChannelCache.query.value = ""
    }

    private fun start() {
        // Lounge is owned by the signed-in account, unlike Studio.
        server.createChannel("lobby", server.createServer("Lounge", ada.userId).id)
        server.postMessage(general.id, ada.userId, "hello there")
        server.postMessage(news.id, studio.ownerId, "Studio is open")
        // All seeding happens before the URL is published and the app launched, so the app's first
        // load sees it.
        server.addMembers(studio.id, ada.userId)
        System.setProperty("api.url", server.start())
        // The bare activity only supplies a context for writing the token, which the launch below
        // then reads.
        PresetHeadersUpdater(Robolectric.buildActivity(MainActivity::class.java).get()).write("sessionToken", ada.token)
        activity = startFromManifest()
        compose.setContent {
            // The window's Escape key goes back through this dispatcher; the test's scene has no window.
            LocalNavigationEventDispatcherOwner.current!!.navigationEventDispatcher.let { remember { it.addInput(back) } }
            activity.content!!()
        }
    }

    /** A channel's row in the drawer (the channel's input, which may show its name, takes text). */
    private fun row(name: String) =
        hasText(name) and SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick) and SemanticsMatcher.keyNotDefined(SemanticsActions.SetText)

    /** Whether [matcher]'s node shows inside the window (a closed drawer lies beside it). */
    private fun inView(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().any { it.boundsInRoot.right > 0f }

    @Test
    fun theRailListsHomeAndTheServersAndTheDrawerOpensAndCloses() {
        start()
        // Home's rows: the channel outside servers, unread until read; the rail: home and both servers.
        compose.shows(hasText("general"))
        // The read state is checked in the store itself: the seeded "hello there" leaves general
        // unread.
        assertEquals(true, AppState.readState.isUnread(AppState.channels[general.id]!!))
        for (name in listOf("home", "Lounge", "Studio")) compose.shows(hasContentDescription(name))
        compose.clickWhenIdle(hasContentDescription("Studio"))
        compose.shows(hasText("news"))
        // Studio's channels replace home's rows in the drawer.
        compose.gone(hasText("general"))
        // A server opens its first channel; choosing a channel closes the drawer, the channel's drawer button brings it back.
        compose.clickWhenIdle(row("news"))
        compose.shows(hasText("Studio is open"))
        // The Studio icon leaving the view shows that the drawer closed once a channel was chosen.
        compose.waitUntil(10_000) { !inView(hasContentDescription("Studio")) }
        compose.clickWhenIdle(hasContentDescription(activity.getString(R.string.edittext_timer)))
        compose.waitUntil(10_000) { inView(hasContentDescription("Studio")) }
        // Home in the rail keeps the drawer open, on home's rows.
        compose.clickWhenIdle(hasContentDescription("home"))
        compose.shows(hasText("general"))
        // Idling lets the drawer's movement settle before its position is read.
        compose.waitForIdle()
        assertEquals(true, inView(hasText("general")))
    }

    @Test
    fun aChannelsSheetMarksItRead() {
        start()
        compose.clickWhenIdle(hasContentDescription("Studio"))
        compose.shows(row("news"))
        // The long press that opens the sheet is run through the node's semantics action on the UI
        // thread.
        val newsRow = compose.onAllNodes(row("news"))[0].fetchSemanticsNode()
        compose.runOnUiThread { newsRow.config[SemanticsActions.OnLongClick].action!!() }
        compose.clickWhenIdle(hasText("Mark as read"))
        // The newest message id on the server is the read mark the app has to send.
        val newest = server.messages[news.id]!!.last().id
        // The server receives the mark first; the local read state then catches up.
        compose.waitUntil(10_000) { server.lastRead[ada.userId]?.get(news.id) == newest }
        compose.waitUntil(10_000) { !AppState.readState.isUnread(AppState.channels[news.id]!!) }
        compose.gone(hasText("Mark as read"))
    }

    @Test
    fun homeListsTheDirectMessagesAndGroupsFilteredByName() {
        val sam = studio.ownerId
        // This is a named group of both users; the next line adds an unnamed direct message
        // between them.
        server.createGroup("weekend", "Group", listOf(ada.userId, sam), ada.userId)
        server.createGroup("", "DirectMessage", listOf(ada.userId, sam), null)
        start()
        // The direct message is listed under sam's name, the group under its own; the filter keeps what holds its text.
        for (name in listOf("weekend", "sam", "general")) compose.shows(hasText(name))
        // Several nodes may be text fields showing the search_query text, so the first is used.
        // "WEEK" in upper case still keeps "weekend", so the filter ignores case.
        compose.onAllNodes(hasSetTextAction() and hasText(activity.getString(R.string.search_query)))[0].performTextInput("WEEK")
        compose.gone(hasText("sam"))
        compose.gone(hasText("general"))
        compose.clickWhenIdle(hasText("weekend"))
        // Opening the group closes the drawer, just as a channel does.
        compose.waitUntil(10_000) { !inView(hasContentDescription("Studio")) }
    }

    @Test
    fun theServerSheetOffersAReportForAnotherUsersServerOnly() {
        start()
        compose.clickWhenIdle(hasContentDescription("Lounge"))
        // Tapping the server's name in its drawer opens the server's sheet.
        compose.clickWhenIdle(hasText("Lounge"))
        compose.shows(hasText("Copy server name"))
        // A server the signed-in user owns offers no report entry.
        assertEquals(0, compose.onAllNodes(hasText("Report server")).fetchSemanticsNodes().size)
        // "Open server" dismisses the sheet.
        compose.clickWhenIdle(hasText("Open server"))
        compose.gone(hasText("Copy server name"))
        compose.clickWhenIdle(hasContentDescription("Studio"))
        compose.clickWhenIdle(hasText("Studio"))
        compose.shows(hasText("Report server"))
    }

    @Test
    fun theBannerShowsWhileTheSocketIsDownAndItsRetryReconnects() {
        start()
        compose.waitUntil(10_000) { RealtimeSocket.phase.value == SearchPhase.Connected }
        // The server drops the connection and refuses the session: three automatic reconnects fail.
        val session = server.sessions.remove(ada.token)!!
        server.dropConnections()
        // The retry text appears only after the automatic reconnects are used up.
        compose.shows(hasText(activity.getString(R.string.action_tap_to_retry)))
        // The session is restored before the tap, so the manual retry can succeed.
        server.sessions[ada.token] = session
        compose.clickWhenIdle(hasText(activity.getString(R.string.msg_disconnected_retry)))
        compose.waitUntil(10_000) { RealtimeSocket.phase.value == SearchPhase.Connected }
        compose.gone(hasText(activity.getString(R.string.action_tap_to_retry)))
    }

    @Test
    fun settingsAndBackKeepTheOneConnection() {
        start()
        compose.waitUntil(10_000) { RealtimeSocket.phase.value == SearchPhase.Connected }
        compose.clickWhenIdle(hasContentDescription(activity.getString(R.string.settings)))
        compose.shows(hasText(activity.getString(R.string.sessions)))
        // The back input added in start() completes a back event, which leaves settings.
        compose.runOnUiThread { back.backCompleted() }
        for (name in listOf("Lounge", "Studio")) compose.shows(hasContentDescription(name))
        compose.shows(hasText("general"))
        compose.waitForIdle()
        // The pause gives a second connection time to open before the count is taken; one
        // connection means settings and back reused the first.
        Thread.sleep(1_000)
        assertEquals(1, server.openConnections())
    }

    @Test
    fun thePushPromptRegistersThePushServicesToken() {
        start()
        // Tapping this prompt button leads the app to register its push token with the server.
        compose.clickWhenIdle(hasText(activity.getString(2131952188)))
        compose.waitUntil(10_000) { server.pushTokens[ada.token] != null }
        // The token held in the "push" preferences must match both the server's copy and the
        // fcmToken that home stored.
        val token = activity.getSharedPreferences("push", 0).getString("token", null)
        assertEquals(token, server.pushTokens[ada.token])
        assertEquals(token, activity.getSharedPreferences("home", 0).getString("fcmToken", null))
    }
}
