/*
 * Exercises the open channel's message list against the in-process chat server: a ChannelViewModel
 * drives ListContent inside a reversed LazyColumn, and tests check switching channels, loading
 * older messages on scroll, following new arrivals, and the key and content-type mapper. Some
 * tests build the list directly with ListContent and MessageEffects.messagesEffect. Others go
 * through the app from sign-in via openGeneral. Each server-backed test sets the api.url property
 * from server.start() before the app talks to the server, and it supplies a session token or a
 * signed-in start before a channel is opened.
 */
package chat

import android.content.Context
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import api.HttpApi
import app.chat.effects.MessageEffects
import app.chat.list.ListContent
import app.chat2.ChannelViewModel
import app.chat2.DateDivider
import app.chat2.Loading
import app.chat2.MessageMapper
import app.chat2.RegularMessage
import app.models.ReplyDraft
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import chat.revolt.ServerTest
import chat.revolt.click
import chat.revolt.setActivityContent
import chat.revolt.shows
import chat.revolt.startFromManifest
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.sendMessage
import state.AppState
import state.Message
import v4.Channel

@RunWith(RobolectricTestRunner::class)
class MessageListTest : ServerTest() {
    @Test
    fun openingAChannelByIdListsItsMessagesFromTheServer() {
        System.setProperty("api.url", server.start())
        val owner = server.createAccount("owner@b.example", "secret", "owner")
        val activity = startFromManifest()
        // The token is set directly rather than through sign-in, so the view model's HttpApi
        // requests are made as the owner.
        HttpApi.sessionToken = owner.token
        val general = server.createChannel("general")
        val other = server.createChannel("other")
        // A message in the other channel lets the later assertion prove that switching channels
        // does not carry messages across.
        server.postMessage(other.id, owner.userId, "elsewhere")
        server.postMessage(general.id, owner.userId, "hello")
        server.postMessage(general.id, owner.userId, "how are you")
        // The store knows both channels (as after Ready), the general one under an outdated name.
        AppState.channels[other.id] = Channel(id = other.id, name = "other")
        // The stale name is what opening the channel must replace with the server's "general",
        // which the waits and asserts below check.
        AppState.channels[general.id] = Channel(id = general.id, name = "old name")
        val vm = viewModels(ChannelViewModel())
        // The draft is stored under draftContent/<channelId> in the "kv" preferences, and commit()
        // writes it synchronously, so it is in place before the channel opens and can be loaded
        // into draftText.
        RuntimeEnvironment.getApplication().getSharedPreferences("kv", Context.MODE_PRIVATE).edit()
            .putString("draftContent/${general.id}", "half-written").commit()

        compose.setActivityContent(activity) {
            // With reverseLayout, index 0 sits at the bottom, so the first entry of vm.items (the
            // newest message) shows lowest.
            LazyColumn(reverseLayout = true, content = ListContent(
                vm, mutableStateOf(null), mutableStateOf(false), rememberCoroutineScope(),
                mutableStateOf(null), mutableStateOf(false), 1,
            ))
            MessageEffects.messagesEffect(vm.messages, vm.currentChannel()?.id, currentComposer, 0)
        }
        // Opening "other" first and waiting for its single item makes the next openChannel a
        // switch, so the test sees the items replaced rather than appended.
        compose.runOnUiThread { vm.openChannel(other.id) }
        compose.waitUntil(5_000) { vm.items.size == 1 }
        compose.runOnUiThread { vm.openChannel(general.id) }
        // The item count and the channel name can arrive separately, so the wait covers both.
        compose.waitUntil(5_000) { vm.items.size == 2 && vm.channel?.name == "general" }

        // Only the second channel's messages show, newest first; its draft and the server's channel are taken up.
        assertEquals(listOf("how are you", "hello"), vm.items.map { (it as RegularMessage).message.content })
        compose.onNodeWithText("hello").assertIsDisplayed()
        compose.onNodeWithText("how are you").assertIsDisplayed()
        compose.onNodeWithText("elsewhere").assertDoesNotExist()
        assertEquals("half-written", vm.draftText.value)
        assertEquals("general", AppState.channels[general.id]?.name)
    }

    /** From the app's start, the channel "general" of [count] messages opened at its newest: its owner's id and its own. */
    private fun openGeneral(count: Int): Pair<String, String> {
        // Points the app at the server, signs in, taps the channel and waits for the newest
        // message, "message count-1". It returns the owner's id and then the channel's id, the
        // order destructured below.
        System.setProperty("api.url", server.start())
        val owner = server.createAccount("owner@b.example", "secret", "owner")
        val general = server.createChannel("general")
        repeat(count) { server.postMessage(general.id, owner.userId, "message $it") }
        startSignedIn(owner.token)
        compose.click(hasText("general"))
        compose.shows(hasText("message ${count - 1}"))
        return owner.userId to general.id
    }

    /** From the app's start, a channel shows its newest 30 messages; scrolled to the oldest shown, the ones before it load. */
    @Test
    fun scrollingToTheOldestShownMessageLoadsTheOnesBefore() {
        openGeneral(40)
        // The scrollable node that contains the newest message is the message list. Its semantics
        // id pins the matcher built on the next line, so later lookups reach the same node as
        // content changes.
        val id = compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("message 39"))).fetchSemanticsNode().id
        val list = compose.onNode(SemanticsMatcher("the message list") { it.id == id })
        // Of 40 messages, the first page shows 30, so index 30 lies past the list's end and
        // scrolling there throws.
        assertThrows(IllegalArgumentException::class.java) { list.performScrollToIndex(30) }
        // Index 29 is the oldest message shown; reaching it triggers the load of the older ones.
        list.performScrollToIndex(29)
        // The retry succeeds only once index 39 exists, meaning all 40 messages are in the list.
        compose.waitUntil(10_000) { runCatching { list.performScrollToIndex(39) }.isSuccess }
        compose.shows(hasText("message 0"))
    }

    /** From the app's start, a full channel's list at its newest message follows the new ones that arrive (FetchLambda). */
    @Test
    fun atTheNewestMessageTheListFollowsNewOnes() {
        val (owner, general) = openGeneral(30)
        // Four messages arrive after the channel is open; the last one becoming visible shows the
        // list followed them.
        repeat(4) { server.sendMessage(general, owner, "new $it") }
        compose.waitUntil(10_000) { runCatching { compose.onNodeWithText("new 3").assertIsDisplayed() }.isSuccess }
    }

    @Test
    fun listKeysAndContentTypes() {
        val vm = viewModels(ChannelViewModel())
        val day = Instant.parse("2026-01-02T00:00:00Z")
        vm.items += listOf(RegularMessage(Message("M1", "C1", "U1", "hi")), DateDivider(day), Loading)
        // The second argument picks the mapper's behaviour: 0 yields item keys, 1 content types.
        val key = MessageMapper(vm, 0)
        val type = MessageMapper(vm, 1)
        // Keys are the message id for a message, the epoch millis for a date divider, and the
        // index itself (2) for Loading.
        assertEquals(listOf("M1", day.toEpochMilliseconds(), 2), (0..2).map { key(it) })
        // Content types are class names. Past the end, the content type is null, while key(3)
        // below throws.
        assertEquals(listOf("RegularMessage", "DateDivider", "Loading", null), (0..3).map { type(it) })
        assertThrows(IndexOutOfBoundsException::class.java) { key(3) }

        // Modes 2 and 3 remove a reply draft and a pending attachment.
        vm.replies += ReplyDraft("M1", false)
        vm.pendingAttachments += "a.png"
        // A fresh ReplyDraft equal to the added one is removed, so removal matches by equality.
        MessageMapper(vm, 2)(ReplyDraft("M1", false))
        MessageMapper(vm, 3)("a.png")
        assertEquals(0, vm.replies.size + vm.pendingAttachments.size)
    }
}
