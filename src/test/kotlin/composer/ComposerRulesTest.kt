/*
 * Checks the composer's text rules away from the UI: applySuggestion on typed strings with a
 * cursor index, and the text ChannelViewModel's send produces for a draft. The second test fills
 * AppState by hand. It points HttpApi at a ChatServer under the owner's token and polls the server
 * until the message arrives. tearDown stops the server and clears api.url and the session token,
 * which are global and would otherwise carry into the next test.
 */
package composer

import api.HttpApi
import app.chat.composer.ChannelQuery
import app.chat.composer.EmojiQuery
import app.chat.composer.UserQuery
import app.chat2.ChannelViewModel
import app.ui.composer.applySuggestion
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ChatServer
import chat.revolt.TestViewModels
import state.AppState
import state.CustomEmoji
import v4.Channel
import v4.ChannelKind
import v4.User

/** The composer's rules: what a chosen suggestion writes, and what the send rewrites to ids. */
@RunWith(RobolectricTestRunner::class)
class ComposerRulesTest {
    private val chat = ChatServer()

    @get:Rule
    val viewModels = TestViewModels()

    @After
    fun tearDown() {
        chat.stop()
        System.clearProperty("api.url")
        HttpApi.sessionToken = null
    }

    @Test
    fun aChosenSuggestionReplacesTheTypedQuery() {
        val ann = User(id = "U1", username = "ann", discriminator = "0001")
        // The cursor is 6, the end of "hi @an": the @ and the query "an" are replaced by the full
        // tag plus a space, and the "!" after the cursor stays.
        assertEquals("hi @ann#0001 !", "hi @an!".applySuggestion(UserQuery(ann, null, "an"), 6))
        // A channel name with a space can't be written as #name, so its id is.
        assertEquals("<#C2> ", "#my".applySuggestion(ChannelQuery("my", Channel("C2", "my room")), 3))
        assertEquals("#general ", "#gen".applySuggestion(ChannelQuery("gen", Channel("C1", "general")), 4))
        // A standard emoji is written as its :wave: shortcode, not as its character.
        assertEquals("a :wave: ", "a :wa".applySuggestion(EmojiQuery("wave", "\uD83D\uDC4B", null, "wa"), 5))
        // A custom emoji is written as :E1:, from its id, not from its name party.
        assertEquals(":E1: ", ":pa".applySuggestion(EmojiQuery(":E1:", null, CustomEmoji("E1", "party", null), "pa"), 3))
    }

    @Test
    fun theSendRewritesKnownMentionsChannelsAndEmojiOnly() = runBlocking {
        val owner = chat.createAccount("owner@b.example", "secret", "owner")
        val hub = chat.createServer("hub", owner.userId)
        val general = chat.createChannel("general", hub.id)
        System.setProperty("api.url", chat.start())
        HttpApi.sessionToken = owner.token
        AppState.users["U1"] = User(id = "U1", username = "ann", discriminator = "0001")
        AppState.channels[general.id] = Channel(general.id, "general", channelType = ChannelKind.TextChannel, serverId = hub.id)
        // A channel of the same name elsewhere, and a voice channel here, are not linked.
        AppState.channels["C9"] = Channel("C9", "lounge", channelType = ChannelKind.TextChannel, serverId = "other")
        AppState.channels["C8"] = Channel("C8", "radio", channelType = ChannelKind.VoiceChannel, serverId = hub.id)
        val vm = viewModels(ChannelViewModel()).apply { channel = AppState.channels[general.id] }
        // Only U1 with discriminator 0001 is known, so @ann#0002 stays as typed. #general resolves
        // to this server's text channel, while #lounge (other server) and #radio (voice) stay.
        // :wave: becomes its emoji character and the unknown :nosuch: stays.
        vm.draftText.value = "hi @ann#0001 @ann#0002 #general #lounge #radio :wave: :nosuch:"
        vm.sendPendingMessage()
        withTimeout(5_000) { while (chat.messages[general.id]!!.isEmpty()) delay(20) }
        val sent = chat.messages[general.id]!!.single()
        assertEquals("hi <@U1> @ann#0002 <#${general.id}> #lounge #radio \uD83D\uDC4B :nosuch:", sent.content)
        // Waits as well for the sent message to reach AppState under the id the server gave it.
        withTimeout(5_000) { while (AppState.messages[sent.id] == null) delay(20) }
    }
}
