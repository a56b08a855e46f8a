package chat

import android.content.Context
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createComposeRule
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
import chat.revolt.setActivityContent
import chat.revolt.startFromManifest
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ChatServer
import state.AppState
import state.Message
import v4.Channel

@RunWith(RobolectricTestRunner::class)
class MessageListTest {
    @get:Rule
    val compose = createComposeRule()

    private val chat = ChatServer()

    @After
    fun tearDown() {
        chat.stop()
        System.clearProperty("api.url")
        HttpApi.sessionToken = null
    }

    @Test
    fun openingAChannelByIdListsItsMessagesFromTheServer() {
        System.setProperty("api.url", chat.start())
        val owner = chat.createAccount("owner@b.example", "secret", "owner")
        val activity = startFromManifest()
        HttpApi.sessionToken = owner.token
        val general = chat.createChannel("general")
        val other = chat.createChannel("other")
        chat.postMessage(other.id, owner.userId, "elsewhere")
        chat.postMessage(general.id, owner.userId, "hello")
        chat.postMessage(general.id, owner.userId, "how are you")
        // The store knows both channels (as after Ready), the general one under an outdated name.
        AppState.channels[other.id] = Channel(id = other.id, name = "other")
        AppState.channels[general.id] = Channel(id = general.id, name = "old name")
        val vm = ChannelViewModel()
        RuntimeEnvironment.getApplication().getSharedPreferences("kv", Context.MODE_PRIVATE).edit()
            .putString("draftContent/${general.id}", "half-written").commit()

        compose.setActivityContent(activity) {
            LazyColumn(reverseLayout = true, content = ListContent(
                vm, mutableStateOf(null), mutableStateOf(false), rememberCoroutineScope(),
                mutableStateOf(null), mutableStateOf(false), 1,
            ))
            MessageEffects.messagesEffect(vm.messages, vm.currentChannel()?.id, currentComposer, 0)
        }
        compose.runOnUiThread { vm.openChannel(other.id) }
        compose.waitUntil(5_000) { vm.items.size == 1 }
        compose.runOnUiThread { vm.openChannel(general.id) }
        compose.waitUntil(5_000) { vm.items.size == 2 && vm.channel?.name == "general" }

        // Only the second channel's messages show, newest first; its draft and the server's channel are taken up.
        assertEquals(listOf("how are you", "hello"), vm.items.map { (it as RegularMessage).message.content })
        compose.onNodeWithText("hello").assertIsDisplayed()
        compose.onNodeWithText("how are you").assertIsDisplayed()
        compose.onNodeWithText("elsewhere").assertDoesNotExist()
        assertEquals("half-written", vm.draftText.value)
        assertEquals("general", AppState.channels[general.id]?.name)
    }

    @Test
    fun listKeysAndContentTypes() {
        val vm = ChannelViewModel()
        val day = Instant.parse("2026-01-02T00:00:00Z")
        vm.items += listOf(RegularMessage(Message("M1", "C1", "U1", "hi")), DateDivider(day), Loading)
        val key = MessageMapper(vm, 0)
        val type = MessageMapper(vm, 1)
        assertEquals(listOf("M1", day.toEpochMilliseconds(), 2), (0..2).map { key(it) })
        assertEquals(listOf("RegularMessage", "DateDivider", "Loading", null), (0..3).map { type(it) })
        assertThrows(IndexOutOfBoundsException::class.java) { key(3) }

        // Modes 2 and 3 remove a reply draft and a pending attachment.
        vm.replies += ReplyDraft("M1", false)
        vm.pendingAttachments += "a.png"
        MessageMapper(vm, 2)(ReplyDraft("M1", false))
        MessageMapper(vm, 3)("a.png")
        assertEquals(0, vm.replies.size + vm.pendingAttachments.size)
    }
}
