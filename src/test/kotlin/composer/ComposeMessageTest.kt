package composer

import androidx.activity.compose.content
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performTextInput
import app.home.HomeViewModel
import app.home.rejectPushNotifications
import chat.revolt.ServerTest
import kotlinx.coroutines.runBlocking
import chat.revolt.clickOnUiThread
import chat.revolt.startFromManifest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.addMembers
import chat.revolt.click
import chat.revolt.shows

/** The open channel's composer, from the app's start: suggestions while typing, and the send with ids. */
@RunWith(RobolectricTestRunner::class)
class ComposeMessageTest : ServerTest() {
    private val ada = server.createAccount("ada@example.com", "secret", "ada")
    private val bob = server.createAccount("bob@example.com", "secret", "bob")
    private val hub = server.createServer("hub", ada.userId)
    private val general = server.createChannel("general", hub.id)

    /** Starts the app signed in as ada and opens hub's general channel (after the channel named [first], if any). */
    private fun openGeneral(first: String? = null): android.app.Activity {
        server.addMembers(hub.id, bob.userId)
        System.setProperty("api.url", server.start())
        val activity = startSignedIn(ada.token)
        first?.let { compose.click(hasText(it)); compose.shows(hasTestTag("message_field")) }
        compose.click(hasContentDescription("hub"))
        compose.click(hasText("general") and SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick))
        compose.shows(hasTestTag("message_field"))
        return activity
    }

    @Test
    fun suggestionsAreInsertedAndTheMessageGoesWithIdsAndShowsNames() {
        val activity = openGeneral()
        val field = compose.onNodeWithTag("message_field")
        val tag = "@bob#" + server.users[bob.userId]!!.discriminator
        field.performTextInput("hi @bo")
        compose.click(hasText(tag))
        field.performTextInput("#gen")
        compose.click(hasText("#general"))
        field.performTextInput(":wav")
        compose.click(hasText(":wave:"))
        compose.shows(hasText("hi $tag #general :wave: "))
        compose.click(hasTestTag("send_message"))
        compose.waitUntil(10_000) { server.messages[general.id]!!.isNotEmpty() }
        assertEquals("hi <@${bob.userId}> <#${general.id}> \uD83D\uDC4B ", server.messages[general.id]!!.single().content)
        // The next start opens the channel again: the message shows with the mention as the user's name (after the
        // user's avatar, before the highlight's end: inline content, each a placeholder in the text).
        val next = startFromManifest()
        compose.runOnUiThread { activity.finish() }
        compose.setContent { next.content!!() }
        compose.shows(hasText("hi \uFFFD${bob.userId}@bob\uFFFD", substring = true))
    }

    @Test
    fun afterAnotherChannelTheSuggestionsAreTheOpenChannelsAndAChoiceKeepsTheFocus() {
        server.createChannel("lounge")
        // The user refused the push prompt before: no dialog over the channel takes the tap below.
        runBlocking { HomeViewModel().rejectPushNotifications() }
        openGeneral(first = "lounge")
        val field = compose.onNodeWithTag("message_field")
        field.performTextInput("#gen")
        compose.shows(hasText("#general"))
        compose.onNode(hasText("#general") and hasClickAction()).performTouchInput { click() }
        compose.shows(hasTestTag("message_field") and hasText("#general "))
        field.assertIsFocused()
    }
}
