/*
 * Exercises three home rules directly, without a UI host. The rules are the reconnect cap in
 * refreshOnPhase, the stored refusal of the push prompt, and the unread test against read marks in
 * AppState.readState. Each test calls the function and asserts a count or a boolean.
 */
package home

import androidx.compose.runtime.mutableIntStateOf
import app.chat.composer.refreshOnPhase
import app.home.HomeViewModel
import app.home.rejectPushNotifications
import connection.SearchPhase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.AppState
import state.ReadState
import v4.Channel

/** The rules home's jobs rest on: the banner's reconnect limit, the push prompt's refusal, unread marks. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {
    @Test
    fun theBannerReconnectsAtMostThreeTimesUntilConnected() {
        // This counter persists across the calls below and is what caps the number of refreshes.
        val counter = mutableIntStateOf(0)
        var refreshes = 0
        // Four rounds make eight Disconnected and Reconnecting calls, yet only three refreshes
        // run.
        repeat(4) {
            refreshOnPhase(SearchPhase.Disconnected, counter) { refreshes++ }
            refreshOnPhase(SearchPhase.Reconnecting, counter) { refreshes++ }
        }
        assertEquals(3, refreshes)
        // After a Connected phase, the next Disconnected refreshes once more, bringing the total
        // from 3 to 4.
        refreshOnPhase(SearchPhase.Connected, counter) { refreshes++ }
        refreshOnPhase(SearchPhase.Disconnected, counter) { refreshes++ }
        assertEquals(4, refreshes)
    }

    @Test
    fun aRefusedPushPromptIsNotAskedAgain() {
        val first = HomeViewModel()
        first.repository.requestFcmToken()
        assertTrue(first.dialogShown.value)
        // The refusal is awaited so it is stored before a new view model reads it.
        runBlocking { first.rejectPushNotifications() }
        // A fresh view model sees the stored refusal, so requesting the token no longer shows the
        // dialog.
        val next = HomeViewModel()
        next.repository.requestFcmToken()
        assertFalse(next.dialogShown.value)
    }

    @Test
    fun aChannelIsUnreadWhenItsNewestMessageIsPastItsReadMark() {
        val marks = AppState.readState.s
        // The read-mark map is global, so it is cleared to drop marks left by other tests.
        marks.clear()
        val channel = Channel(id = "c1", latestMessageId = "m2")
        assertFalse("no mark: nothing to show", AppState.readState.isUnread(channel))
        // A mark with a null message id counts as unread while the channel has a latest message.
        marks["c1"] = ReadState.ChannelInfo(null)
        assertTrue(AppState.readState.isUnread(channel))
        // A mark at m1 with latest m2 is unread; once the mark equals the latest id, the channel
        // is read.
        marks["c1"] = ReadState.ChannelInfo("m1")
        assertTrue(AppState.readState.isUnread(channel))
        marks["c1"] = ReadState.ChannelInfo("m2")
        assertFalse(AppState.readState.isUnread(channel))
        assertFalse("no messages", AppState.readState.isUnread(channel.copy(latestMessageId = null)))
    }
}
