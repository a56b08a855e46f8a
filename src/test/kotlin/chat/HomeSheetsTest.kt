package chat

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.click
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import chat.revolt.ServerTest
import chat.revolt.click
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.addMembers
import server.react
import chat.revolt.shows
import chat.revolt.gone
import chat.revolt.clickWhenIdle

/** Home's sheets for a gesture on a message, from the app's start: who reacted, and a link's sheet; a channel mention's tap. */
@RunWith(RobolectricTestRunner::class)
class HomeSheetsTest : ServerTest() {
    private val owner = server.createAccount("owner@b.example", "secret", "owner")
    private val ann = server.createAccount("ann@b.example", "secret", "ann").userId
    private val lounge = server.createServer("Lounge", owner.userId)
    private val general = server.createChannel("general", lounge.id)

    /** Starts the app signed in as the owner and opens the Lounge's #general. */
    private fun openGeneral(): Activity {
        System.setProperty("api.url", server.start())
        val activity = startSignedIn(owner.token)
        compose.clickWhenIdle(hasContentDescription("Lounge"))
        compose.clickWhenIdle(hasText("general") and SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick))
        return activity
    }

    @Test
    fun aChipsLongPressListsWhoReactedByEmoji() {
        server.addMembers(lounge.id, ann)
        val party = server.createEmoji("party", lounge.id)
        val hers = server.postMessage(general.id, ann, "her words")
        server.react(general.id, hers.id, owner.userId, "\uD83D\uDE00")
        server.react(general.id, hers.id, ann, party.id)
        openGeneral()
        compose.shows(hasText("\uD83D\uDE00 1"))
        val chip = compose.onAllNodes(hasText("\uD83D\uDE00 1"))[0].fetchSemanticsNode()
        compose.runOnUiThread { chip.config[SemanticsActions.OnLongClick].action!!() }

        // The sheet opens on the emoji pressed, with its users; the custom emoji's tab shows its name once looked up.
        compose.shows(hasText("owner"))
        val annShown = compose.onAllNodes(hasText("ann")).fetchSemanticsNodes().size
        compose.clickWhenIdle(hasText(":party: 1"))
        compose.shows(hasText(":party:"))
        compose.gone(hasText("owner"))
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("ann")).fetchSemanticsNodes().size > annShown }
    }

    /** Where [word] (its second letter) is drawn in the text of [text]. */
    private fun centreOf(text: SemanticsNodeInteraction, word: String): Offset {
        val layout = mutableListOf<TextLayoutResult>()
        compose.runOnUiThread { text.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layout) }
        return layout[0].getBoundingBox(layout[0].layoutInput.text.text.indexOf(word) + 1).center
    }

    @Test
    fun aLinksLongPressOpensItsSheetWhoseCopyPutsItOnTheClipboard() {
        server.postMessage(general.id, owner.userId, "see [site](https://a.example/x)")
        val activity = openGeneral()
        compose.shows(hasText("see site"))
        // Home's push prompt is declined first: its dialog would take the press.
        compose.clickWhenIdle(hasText(activity.getString(2131952187)))
        val text = compose.onNodeWithText("see site", useUnmergedTree = true)
        val site = centreOf(text, "site")
        text.performTouchInput { longClick(site) }

        // The sheet names the link; its copy puts the link on the clipboard and closes the sheet.
        compose.shows(hasText("https://a.example/x"))
        compose.click(hasText("Copy link"))
        compose.gone(hasText("https://a.example/x"))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://a.example/x", clipboard.primaryClip?.getItemAt(0)?.text)
    }

    /** A tap on a channel mention opens that channel in home, its messages under the composer, not the bare "channel/{id}" page. */
    @Test
    fun aTapOnAChannelMentionOpensThatChannelAsItsRowInTheDrawerDoes() {
        val news = server.createChannel("news", lounge.id)
        server.postMessage(news.id, owner.userId, "the news")
        server.postMessage(general.id, owner.userId, "see <#${news.id}>")
        val activity = openGeneral()
        compose.clickWhenIdle(hasText(activity.getString(2131952187)))
        val text = compose.onNode(hasText("see ", substring = true), useUnmergedTree = true)
        val mention = centreOf(text, "news")
        text.performTouchInput { click(mention) }
        compose.shows(hasText("the news"))
    }
}
