package chat

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.onNodeWithContentDescription
import chat.revolt.ServerTest
import chat.revolt.shows
import chat.revolt.clickOnUiThread
import api.HttpApi
import app.chat2.ChannelViewModel
import app.user.ChannelScreen
import chat.revolt.setActivityContent
import chat.revolt.startFromManifest
import app.home.HomeViewModel
import app.home.rejectPushNotifications
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.AppState
import v4.Channel
import v4.User

/** The open channel's rows: a reply with the message it answers, and system messages. */
@RunWith(RobolectricTestRunner::class)
class MessageRowsTest : ServerTest() {
    private val owner = server.createAccount("owner@b.example", "secret", "owner")
    private val ann = server.createAccount("ann@b.example", "secret", "ann").userId
    private val general = server.createChannel("general")
    private val vm = viewModels(ChannelViewModel())

    @Test
    fun aReplyShowsTheMessageItAnswersFetchedWhenNotLoadedAndSystemMessagesSayWhatHappened() {
        // The answered message is older than the page the channel loads, so the reply's preview fetches it.
        val original = server.postMessage(general.id, ann, "the first word\nand more")
        repeat(30) { server.postMessage(general.id, ann, "filler $it") }
        server.postMessage(general.id, owner.userId, "my answer", replies = listOf(original.id))
        server.postMessage(general.id, ann, "", system = buildJsonObject { put("type", "user_joined"); put("id", ann) })
        server.postMessage(general.id, ann, "", system = buildJsonObject { put("type", "channel_renamed"); put("name", "lounge"); put("by", owner.userId) })
        System.setProperty("api.url", server.start())
        val activity = startFromManifest()
        HttpApi.sessionToken = owner.token
        AppState.users[ann] = User(id = ann, username = "ann")
        AppState.users[owner.userId] = User(id = owner.userId, username = "owner")
        AppState.channels[general.id] = Channel(id = general.id, name = "general")
        compose.setActivityContent(activity) { ChannelScreen(general.id, {}, true, vm, currentComposer, 0) }

        compose.shows(hasText("my answer"))
        compose.shows(hasText("\u21B1 ann: the first word"))
        compose.shows(hasText("ann joined"))
        compose.shows(hasText("owner renamed the channel to lounge"))
    }

    @Test
    fun fromTheStartAMentionShowsTheUsersAvatarAndACustomEmojiItsNameFetchedWhenNotKnown() {
        listOf(AppState.channels, AppState.servers, AppState.users).forEach { it.clear() }
        val hub = server.createServer("hub", owner.userId)
        val lobby = server.createChannel("lobby", hub.id)
        val party = server.createEmoji("party", hub.id)
        server.postMessage(lobby.id, ann, "hi <@$ann> :${party.id}: at 10:30: lunch")
        System.setProperty("api.url", server.start())
        // The user refused the push prompt before: no dialog over the channel takes the tap below.
        runBlocking { HomeViewModel().rejectPushNotifications() }
        val activity = startSignedIn(owner.token)
        for (row in listOf(hasContentDescription("hub"), hasText("lobby") and SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick))) {
            compose.waitUntil(10_000) { compose.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
            compose.clickOnUiThread(compose.onAllNodes(row)[0])
        }

        // The mention: the user's avatar and name between the highlight's ends; the emoji by its name, once fetched.
        compose.shows(hasText("hi \uFFFD$ann@ann\uFFFD :party: at 10:30: lunch"))
        compose.onNodeWithContentDescription("ann").assertExists()
        // The emoji is kept; the failed fetch of ":30:" (sent with it) keeps nothing.
        assertEquals("party", AppState.emojis[party.id]?.name)
        assertFalse("30" in AppState.emojis)
        // A tap on the name (past the avatar, whose text is the user's id) opens the user's sheet.
        val node = compose.onNode(hasText("hi \uFFFD$ann@ann\uFFFD", substring = true), useUnmergedTree = true)
        val layout = mutableListOf<TextLayoutResult>().also { node.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(it) }[0]
        val avatar = layout.getBoundingBox(layout.layoutInput.text.indexOf(ann))
        node.performTouchInput { click(Offset(avatar.right + avatar.width / 2, avatar.center.y)) }
        compose.shows(hasText("Report"))
    }
}
