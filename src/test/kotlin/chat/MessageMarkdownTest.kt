/*
 * Checks how a single message row renders inline markdown and where taps on its pieces lead. Each
 * test puts one RegularMessage into a ChannelViewModel and shows it through ListContent inside
 * MaterialTheme. The row's AnnotatedString is then read from the unmerged semantics tree. The
 * first test inspects span styles and the "URL" and "UserMention" string annotations. The second
 * test locates words through GetTextLayoutResult bounding boxes, taps them, and expects either a
 * started Intent or an event on UiEvents.channel. Mentions appear in the text in the form built by
 * mention(), with names looked up in AppState.users.
 */
package chat

import android.content.Intent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import chat.actions.OpenUserSheet
import chat.actions.SwitchChannel
import chat.actions.UiEvents
import org.robolectric.Shadows.shadowOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.chat.list.ListContent
import app.chat2.ChannelViewModel
import app.chat2.RegularMessage
import chat.revolt.ServerTest
import chat.revolt.setActivityContent
import chat.revolt.startFromManifest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.AppState
import state.Message
import v4.User

@RunWith(RobolectricTestRunner::class)
class MessageMarkdownTest : ServerTest() {

    @Test
    fun aMessageRowShowsItsMarkdownRendered() {
        // Only U2 is in the store, so U9 in the message falls back to showing its id.
        AppState.users["U2"] = User(id = "U2", username = "ann", displayName = "Ann")
        val vm = viewModels(ChannelViewModel())
        // The message has no author id, so only its content is under test.
        vm.items += RegularMessage(Message("M1", "C1", null, "**bold** `code` [site](https://a.example/x) <@U2> <@U9>"))
        val activity = startFromManifest()
        // In the app's theme, whose text style sizes the inline pieces.
        compose.setActivityContent(activity) { MaterialTheme {
            LazyColumn(reverseLayout = true, content = ListContent(
                vm, mutableStateOf(null), mutableStateOf(false), rememberCoroutineScope(),
                mutableStateOf(null), mutableStateOf(false), 1,
            ))
        } }

        // Markers are gone; a known user shows by name from the store, an unknown one by id, each after its avatar
        // and between the highlight's ends (inline content, its text a placeholder).
        val text = compose.onNodeWithText("bold code site ${mention("U2", "@Ann")} ${mention("U9", "@U9")}", useUnmergedTree = true)
            .fetchSemanticsNode()
            .config[SemanticsProperties.Text].single()
        // Returns the substrings covered by the spans whose style passes the predicate. For
        // example, the Bold span covers exactly "bold".
        fun styled(pick: (SpanStyle) -> Boolean) = text.spanStyles
            .filter { pick(it.item) }.map { text.text.substring(it.start, it.end) }
        assertEquals(listOf("bold"), styled { it.fontWeight == FontWeight.Bold })
        assertEquals(listOf("code"), styled { it.fontFamily == FontFamily.Monospace })
        // The annotations are read over the whole text. Each pairs its item, the link target, with
        // the range it covers, here "site".
        val links = text.getStringAnnotations("URL", 0, text.length)
        assertEquals(listOf("https://a.example/x" to "site"), links.map { it.item to text.text.substring(it.start, it.end) })
        val mentions = text.getStringAnnotations("UserMention", 0, text.length)
        // Each mention annotation carries the user id and covers only the visible name, not the
        // placeholder ends or the id text.
        assertEquals(listOf("U2" to "@Ann", "U9" to "@U9"), mentions.map { it.item to text.text.substring(it.start, it.end) })
        // The avatars: the known user's by name, the unknown one's under the placeholder name.
        compose.onNodeWithContentDescription("Ann").assertExists()
        // The unknown user's avatar is labelled with the app's string resource looked up by this
        // id.
        compose.onNodeWithContentDescription(activity.getString(2131952514)).assertExists()
    }

    private fun mention(userId: String?, name: String) = "\uFFFD" + (userId ?: "") + name + "\uFFFD"

    @Test
    fun tapsOnALinkAndOnMentionsOpenThem() {
        AppState.users["U2"] = User(id = "U2", username = "ann", displayName = "Ann")
        val vm = viewModels(ChannelViewModel())
        vm.items += RegularMessage(Message("M1", "C1", null, "see [site](https://a.example/x) <@U2> <#C7>"))
        val activity = startFromManifest()
        // In the app's theme, whose text style sizes the inline pieces.
        compose.setActivityContent(activity) { MaterialTheme {
            LazyColumn(reverseLayout = true, content = ListContent(
                vm, mutableStateOf(null), mutableStateOf(false), rememberCoroutineScope(),
                mutableStateOf(null), mutableStateOf(false), 1,
            ))
        } }
        // Drains events left in the shared UiEvents.channel, so the tryReceive calls below see
        // only this test's events.
        while (UiEvents.channel.tryReceive().isSuccess) Unit
        val node = compose.onNodeWithText("see site ${mention("U2", "@Ann")} ${mention(null, "#C7")}", useUnmergedTree = true)
        fun tap(part: String) {
            val layout = mutableListOf<TextLayoutResult>()
            node.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layout)
            // The +1 aims one character into the part, so the tap lands inside the word rather
            // than on its edge. In "see site …", "site" starts at 4, so the box of index 5, "i",
            // is tapped.
            val box = layout[0].getBoundingBox(layout[0].layoutInput.text.text.indexOf(part) + 1)
            node.performTouchInput { click(box.center) }
        }
        // The link opens in a custom tab: the view intent of its URL.
        tap("site")

        // Robolectric's shadow records started activities; nextStartedActivity takes the one the
        // link tap launched.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://a.example/x", started.action to started.dataString)
        // A user mention asks for the user's sheet, a channel mention for the channel.
        tap("@Ann")
        // The event is sent asynchronously, so the test waits for it before reading.
        compose.waitUntil(5_000) { !UiEvents.channel.isEmpty }
        assertEquals(OpenUserSheet("U2", null), UiEvents.channel.tryReceive().getOrNull())
        tap("#C7")
        compose.waitUntil(5_000) { !UiEvents.channel.isEmpty }
        assertEquals(SwitchChannel("C7"), UiEvents.channel.tryReceive().getOrNull())
    }
}
