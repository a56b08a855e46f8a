/*
 * Signs in with an account that owns the server hub, which holds the channel general. It opens the
 * channel from the server's entry and types "hi " into the message field. It then taps an emoji in
 * the picker and waits until the field reads the typed text followed by that emoji.
 */
package chat.revolt.appearance

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextInput
import chat.revolt.ServerTest
import chat.revolt.click
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The channel's emoji grid, from the app's start: a tapped emoji goes into the draft after what was typed. */
@RunWith(RobolectricTestRunner::class)
class EmojiGridTest : ServerTest() {
    @Test
    fun aTappedEmojiGoesIntoTheDraft() {
        val ada = server.createAccount("ada@example.com", "secret", "ada")
        val hub = server.createServer("hub", ada.userId)
        server.createChannel("general", hub.id)
        System.setProperty("api.url", server.start())
        val activity = startSignedIn(ada.token)
        compose.click(hasContentDescription("hub"))
        // The channel entry is matched by its text and a long-click action, which sets it apart
        // from other nodes showing "general".
        compose.click(hasText("general") and SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick))
        // The message field only appears once the channel is open, so the test waits for it before
        // typing.
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("message_field")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("message_field").performTextInput("hi ")
        compose.click(hasTestTag("pick_emoji"))
        compose.click(hasText("\uD83D\uDC36"))
        // The typed "hi " stays, and the emoji is appended after it rather than replacing it.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("hi \uD83D\uDC36")).fetchSemanticsNodes().isNotEmpty() }
    }
}
