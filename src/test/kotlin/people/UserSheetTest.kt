/*
 * Renders UserSheet by itself in a modal bottom sheet inside a MainActivity, with the chat server
 * running and ann's token set. It then waits for bob's name, status and profile text to appear.
 * bob is removed from the store beforehand, so the sheet has to fetch him, and afterwards the
 * store is checked to hold the fetched user.
 */
package people

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onAllNodesWithText
import api.HttpApi
import app.sheets.UserSheet
import chat.revolt.activities.MainActivity
import chat.revolt.ServerTest
import chat.revolt.setActivityContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import state.AppState

@RunWith(RobolectricTestRunner::class)
class UserSheetTest : ServerTest() {
    /** A message author's sheet, shown as the open channel shows it: the user (fetched into the store), status and profile text. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun sheetShowsTheUsersNameStatusAndProfile() {
        val ann = server.createAccount("ann@example.org", "secret-pass", "ann")
        val bob = server.createAccount("bob@example.org", "secret-pass", "bob").userId
        // Status and profile are set only on the server's record, so their text can reach the
        // sheet only through a fetch.
        server.users[bob]!!.apply { statusText = "Out fishing"; profileText = "Bob builds boats." }
        System.setProperty("api.url", server.start())
        // Without this, a bob already in the store would make the fetch unnecessary and the test
        // would not prove one happened.
        AppState.users.remove(bob)
        val sheetUserId = mutableStateOf<String?>(bob)
        // Dismissing the sheet sets this to false, which takes the whole ModalBottomSheet out of
        // composition.
        val userSheetShown = mutableStateOf(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The token is set before composition, so the sheet's fetch is made as ann.
        HttpApi.sessionToken = ann.token
        compose.setActivityContent(activity) {
            if (userSheetShown.value) {
                // rememberModalBottomSheetState(true) skips the partially expanded state, so the
                // whole sheet, down to the profile text, is laid out.
                ModalBottomSheet({ userSheetShown.value = false }, sheetState = rememberModalBottomSheetState(true)) {
                    UserSheet(sheetUserId.value!!, null, { userSheetShown.value = false }, currentComposer, 0)
                }
            }
        }
        // Each text is awaited in turn, since the user's fields arrive through an asynchronous
        // fetch.
        for (text in listOf("bob", "Out fishing", "Bob builds boats.")) {
            compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        }
        assertEquals("bob", AppState.users[bob]?.username)
        // Dropping bob again keeps him out of the store for later tests.
        AppState.users.remove(bob)
    }
}
