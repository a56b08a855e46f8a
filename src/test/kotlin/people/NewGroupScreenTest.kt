/*
 * Drives new-group creation two ways. End to end, ann is signed in against the chat server, picks
 * a friend through the screen and creates the group; the test then checks the group the server
 * stores and that the client's store receives it. Directly, FriendsViewModel's selection is driven
 * through ClickActions to check the member limit and that tapping a picked friend drops it. The
 * store is emptied before each test so channels, servers and users left by earlier tests do not
 * stand beside this one's.
 */
package people

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import java.util.concurrent.ConcurrentHashMap
import chat.revolt.ServerTest
import chat.revolt.R
import chat.revolt.click
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.AppState

/** The friends screen's button opens the new group screen: its name, the friends searched and picked; create makes the group and opens it. */
@RunWith(RobolectricTestRunner::class)
class NewGroupScreenTest : ServerTest() {
    @Before
    fun emptyStore() = listOf(AppState.channels, AppState.servers, AppState.users).forEach { it.clear() }

    @Test
    fun theNewGroupScreenCreatesAGroupAndOpensIt() {
        val ann = server.createAccount("ann@example.org", "secret-pass", "ann")
        val bob = server.createAccount("bob@example.org", "secret-pass", "bob").userId
        // The friendship is recorded from both sides; getOrPut creates each user's map on first
        // use.
        server.relationships.getOrPut(ann.userId) { ConcurrentHashMap() }[bob] = "Friend"
        server.relationships.getOrPut(bob) { ConcurrentHashMap() }[ann.userId] = "Friend"
        // The server is started before sign-in, because its address goes into api.url, which the
        // signed-in client then uses.
        System.setProperty("api.url", server.start())
        val activity = startSignedIn(ann.token)
        compose.click(hasText(activity.getString(2131951899)))
        compose.click(hasContentDescription(activity.getString(R.string.NewChannel2)))
        // The screen opens asynchronously, so the test waits for its title text before typing into
        // its fields.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(activity.getString(R.string.NewChannel2))).fetchSemanticsNodes().isNotEmpty() }
        // The group's name, then the search over the friends, whose row a tap picks.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Trip")
        // The query is typed as "BO" against bob's lowercase name, and the tap below expects bob's
        // row still to be there.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("BO")
        compose.click(hasClickAction() and hasText("bob"))
        compose.click(hasContentDescription(activity.getString(R.string.EnterChannelName)))
        // Creation is asynchronous: wait until the server holds a Group channel; single below also
        // asserts there is exactly one.
        compose.waitUntil(10_000) { server.channels.values.any { it.kind == "Group" } }
        val group = server.channels.values.single { it.kind == "Group" }
        assertEquals("Trip", group.name)
        // The creator comes first among the recipients, then the picked friend.
        assertEquals(listOf(ann.userId, bob), group.recipients)
        // The group counts as opened once the client's own store holds the channel the server
        // created.
        compose.waitUntil(10_000) { AppState.channels[group.id] != null }
    }

    @Test
    fun aPickPastTheGroupsLimitIsRefusedAndATapDropsAPickedFriend() {
        val viewModel = app.friends2.FriendsViewModel()
        // Fill the selection to the limit with the ids u1 through uMAX_MEMBERS.
        viewModel.selectedIds.addAll((1..app.friends2.FriendsViewModel.MAX_MEMBERS).map { "u$it" })
        // An unselected user (false) is tapped while the selection is full, so it is refused and
        // the count stays at the limit.
        common.ClickActions(1, viewModel, v4.User(id = "extra"), false)()
        assertEquals(app.friends2.FriendsViewModel.MAX_MEMBERS, viewModel.selectedIds.size)
        // Tapping a selected user (true) removes u1 and frees one slot. The next tap therefore
        // adds extra at the end, and the expected order (u2 up to the limit, then extra) shows
        // that insertion order is kept.
        common.ClickActions(1, viewModel, v4.User(id = "u1"), true)()
        common.ClickActions(1, viewModel, v4.User(id = "extra"), false)()
        assertEquals((2..app.friends2.FriendsViewModel.MAX_MEMBERS).map { "u$it" } + "extra", viewModel.selectedIds.toList())
    }
}
