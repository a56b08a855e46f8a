package people

import androidx.activity.compose.content
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import app.storage.PresetHeadersUpdater
import chat.revolt.activities.MainActivity
import chat.revolt.ServerTest
import chat.revolt.clickLast
import chat.revolt.clickOnUiThread
import chat.revolt.startFromManifest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ChatServer
import state.AppState
import server.addMembers
import server.createGroup
import java.util.concurrent.ConcurrentHashMap
import chat.revolt.shows

/** A channel's members, from its title in the open channel: a group's (added and removed by its owner), a server's by role. */
@RunWith(RobolectricTestRunner::class)
class MemberListTest : ServerTest() {
    // The store outlives a test: channels and users of earlier tests' servers would stand beside this one's.
    @org.junit.Before
    fun emptyStore() = listOf(AppState.channels, AppState.servers, AppState.users).forEach { it.clear() }

    /** A server channel's row in the drawer, and the open channel's title (which opens its members). */
    private fun row(name: String) = hasText(name) and SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick)

    private fun title(name: String) = hasText(name) and SemanticsMatcher.keyIsDefined(SemanticsActions.OnClick) and
        SemanticsMatcher.keyNotDefined(SemanticsActions.OnLongClick) and SemanticsMatcher.keyNotDefined(SemanticsActions.SetText)

    private fun top(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().first().boundsInRoot.top

    private fun startAs(token: String): android.app.Activity {
        System.setProperty("api.url", server.start())
        PresetHeadersUpdater(Robolectric.buildActivity(MainActivity::class.java).get()).write("sessionToken", token)
        return startFromManifest().also { activity -> compose.setContent { activity.content!!() } }
    }

    @Test
    fun theGroupsOwnerRemovesAndAddsMembers() {
        val ann = server.createAccount("ann@example.org", "secret-pass", "ann")
        val bob = server.createAccount("bob@example.org", "secret-pass", "bob")
        val carl = server.createAccount("carl@example.org", "secret-pass", "carl")
        server.relationships.getOrPut(ann.userId) { ConcurrentHashMap() }[carl.userId] = "Friend"
        val trip = server.createGroup("trip", "Group", listOf(ann.userId, bob.userId), ann.userId)
        val activity = startAs(ann.token)
        // Home's row of the group (a tap, no long press; its initial beside the name), then the open group's title.
        compose.clickLast(title("trip") and hasText("T"))
        compose.clickLast(title("trip") and !hasText("T"))
        compose.shows(hasText("bob"))

        // A long press on bob opens his context sheet, whose remove button takes him out of the group.
        val bobRow = compose.onAllNodes(hasText("bob")).fetchSemanticsNodes().last()
        compose.runOnUiThread { bobRow.config[SemanticsActions.OnLongClick].action!!() }
        compose.clickLast(hasText(activity.getString(2131952533)))
        compose.waitUntil(5_000) { trip.recipients == listOf(ann.userId) }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("bob")).fetchSemanticsNodes().isEmpty() }

        // The owner adds a friend.
        compose.clickLast(hasText(activity.getString(2131952534)))
        compose.clickLast(hasText("carl"))
        compose.waitUntil(5_000) { trip.recipients == listOf(ann.userId, carl.userId) }
        compose.shows(hasText("carl"))
    }

    @Test
    fun aServersMembersStandUnderTheirHighestRole() {
        val ann = server.createAccount("ann@example.org", "secret-pass", "ann")
        val bob = server.createAccount("bob@example.org", "secret-pass", "bob")
        val carl = server.createAccount("carl@example.org", "secret-pass", "carl")
        val lounge = server.createServer("Lounge", ann.userId)
        lounge.roles["r1"] = ChatServer.Role("Mods", "#2196f3", 2.0)
        lounge.roles["r2"] = ChatServer.Role("Admins", "#e91e63", 1.0)
        lounge.memberRoles[ann.userId] = listOf("r1", "r2")
        lounge.memberRoles[bob.userId] = listOf("r1")
        server.createChannel("lobby", lounge.id)
        server.addMembers(lounge.id, bob.userId, carl.userId)
        val activity = startAs(ann.token)
        compose.clickLast(hasContentDescription("Lounge"))
        compose.clickLast(row("lobby"))
        compose.clickLast(title("lobby"))
        compose.shows(hasText("carl"))

        // Admins (rank 1) first with ann, then Mods with bob, then carl without a role; ann's chips list both roles.
        val order = listOf("Admins", "ann", "Mods", "bob", "carl").map(::top)
        assertEquals(order.sorted(), order)
        assertEquals(2, compose.onAllNodes(hasText("Admins")).fetchSemanticsNodes().size)

        // A member's row opens their sheet.
        compose.clickLast(hasText("bob"))
        compose.shows(hasText(activity.getString(chat.revolt.R.string.copy)))
    }
}
