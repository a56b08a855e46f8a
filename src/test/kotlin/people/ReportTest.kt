package people

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import chat.revolt.ServerTest
import chat.revolt.clickLast
import chat.revolt.R
import chat.revolt.clickOnUiThread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.addMembers
import state.AppState
import chat.revolt.shows

/** Reports: from the open channel a message (its actions sheet, its compiled form) and its author (the user sheet); a server from its sheet. */
@RunWith(RobolectricTestRunner::class)
class ReportTest : ServerTest() {
    // The store outlives a test: channels and users of earlier tests' servers would stand beside this one's.
    @org.junit.Before
    fun emptyStore() = listOf(AppState.channels, AppState.servers, AppState.users).forEach { it.clear() }

    private fun pickReason(activity: android.app.Activity, reason: String) {
        compose.clickLast(hasText(activity.getString(2131952514)))
        compose.clickLast(hasText(reason))
    }

    @Test
    fun aMessageAndItsAuthorAreReportedWithAReason() {
        val ann = server.createAccount("ann@example.org", "secret-pass", "ann")
        val bob = server.createAccount("bob@example.org", "secret-pass", "bob")
        val general = server.createChannel("general")
        val message = server.postMessage(general.id, bob.userId, "buy cheap stuff")
        System.setProperty("api.url", server.start())
        val activity = startSignedIn(ann.token)
        compose.clickLast(hasText("general"))
        compose.shows(hasText("buy cheap stuff"))
        val row = compose.onAllNodes(hasText("buy cheap stuff")).fetchSemanticsNodes()[0]
        compose.runOnUiThread { row.config[SemanticsActions.OnLongClick].action!!() }
        compose.clickLast(hasText("Report"))
        val report = hasText(activity.getString(R.string.report))
        compose.shows(hasText(activity.getString(2131952275)))

        // Without a reason the report job refuses it: nothing is sent and the form stays.
        compose.clickLast(report)
        compose.waitForIdle()
        assertEquals(0, server.reports.size)
        pickReason(activity, "Spam")
        compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performTextInput("ads")
        compose.clickLast(report)
        compose.shows(hasText(activity.getString(R.string.report_user_with_appreciation)))
        val sent = server.reports.single()
        assertEquals(listOf("Message", message.id, "Spam", "ads", ann.userId), listOf(sent.type, sent.id, sent.reason, sent.context, sent.userId))
        compose.clickLast(hasText(activity.getString(R.string.done)))

        // The author's sheet (from the author's name in the list, not the message sheet's head) reports the user.
        compose.clickLast(hasText("bob") and hasClickAction())
        compose.clickLast(report)
        pickReason(activity, "Harassment")
        compose.clickLast(report)
        compose.shows(hasText(activity.getString(R.string.report_user_with_appreciation)))
        assertEquals(listOf("User", bob.userId, "Harassment"), server.reports.last().let { listOf(it.type, it.id, it.reason) })
    }

    @Test
    fun anotherUsersServerIsReportedThroughTheForm() {
        val ann = server.createAccount("ann@example.org", "secret-pass", "ann")
        val studio = server.createServer("Studio", server.createAccount("sam@example.org", "secret-pass", "sam").userId)
        server.createChannel("news", studio.id)
        server.addMembers(studio.id, ann.userId)
        System.setProperty("api.url", server.start())
        val activity = startSignedIn(ann.token)
        compose.clickLast(hasContentDescription("Studio"))
        compose.clickLast(hasText("Studio"))
        compose.clickLast(hasText("Report server"))

        // The same form as a user's: without a reason nothing is sent and the form stays; with one, done shows.
        val report = hasText(activity.getString(R.string.report))
        compose.clickLast(report)
        compose.waitForIdle()
        assertEquals(0, server.reports.size)
        pickReason(activity, "Illegal")
        compose.clickLast(report)
        compose.shows(hasText(activity.getString(R.string.report_user_with_appreciation)))
        assertEquals(listOf("Server", studio.id, "Illegal", ann.userId), server.reports.single().let { listOf(it.type, it.id, it.reason, it.userId) })
    }
}
