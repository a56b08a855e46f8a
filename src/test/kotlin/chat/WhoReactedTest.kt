package chat

import androidx.activity.compose.content
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import app.storage.PresetHeadersUpdater
import chat.revolt.activities.MainActivity
import chat.revolt.startFromManifest
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ChatServer
import server.addMembers
import server.react
import chat.revolt.shows
import chat.revolt.gone
import chat.revolt.clickWhenIdle

/** A reaction chip's long press, from the app's start, shows who reacted: one tab per emoji, custom ones by name. */
@RunWith(RobolectricTestRunner::class)
class WhoReactedTest {
    @get:Rule
    val compose = createComposeRule()

    private val server = ChatServer()
    private val owner = server.createAccount("owner@b.example", "secret", "owner")
    private val ann = server.createAccount("ann@b.example", "secret", "ann").userId

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("api.url")
    }

    @Test
    fun aChipsLongPressListsWhoReactedByEmoji() {
        val lounge = server.createServer("Lounge", owner.userId)
        val general = server.createChannel("general", lounge.id)
        server.addMembers(lounge.id, ann)
        val party = server.createEmoji("party", lounge.id)
        val hers = server.postMessage(general.id, ann, "her words")
        server.react(general.id, hers.id, owner.userId, "\uD83D\uDE00")
        server.react(general.id, hers.id, ann, party.id)
        System.setProperty("api.url", server.start())
        PresetHeadersUpdater(Robolectric.buildActivity(MainActivity::class.java).get()).write("sessionToken", owner.token)
        val activity = startFromManifest()
        compose.setContent { activity.content!!() }
        compose.clickWhenIdle(hasContentDescription("Lounge"))
        compose.clickWhenIdle(hasText("general") and SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick))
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
}
