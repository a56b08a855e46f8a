/*
 * Runs the second-factor screen and the password-reset confirmation inside a NavHost against a
 * local ChatServer. start seeds an account with an authenticator secret, one recovery code and a
 * ticket, so the mfa route can finish a log-in without the password step. Tests move between
 * routes on the UI thread, type into tagged entries and read the saved session straight from
 * shared preferences; totp computes the expected authenticator codes locally.
 */
package auth

import chat.revolt.setActivityContent
import chat.revolt.clickOnUiThread
import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.auth.EmailViewModel
import app.ui.screens.accountRecoveryScreen
import app.ui.screens.messageActionsSheetEnd
import chat.revolt.activities.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ChatServer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class MfaRecoveryTest {
    @get:Rule
    val compose = createComposeRule()

    private val server = ChatServer()
    private lateinit var activity: MainActivity
    private lateinit var navController: NavHostController
    /**
     * State read by the mfa route, so changing it recomposes the screen in place without
     * navigating again.
     */
    private val allowedTypes = mutableStateOf("Totp,Recovery")

    @Before
    fun start() {
        server.createAccount(EMAIL, "password", "someone")
        server.accounts[EMAIL]!!.totpSecret = SECRET
        server.accounts[EMAIL]!!.recoveryCodes += "abcd-1234"
        server.mfaTickets["ticket-1"] = EMAIL
        // The server is started and api.url set before the activity is built.
        System.setProperty("api.url", server.start())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        compose.setActivityContent(activity) {
            navController = rememberNavController()
            NavHost(navController, startDestination = "landing") {
                composable("landing") { Text("landing route") }
                // Composed with the allowed methods and the pre-filed ticket-1.
                composable("mfa") { messageActionsSheetEnd(navController, allowedTypes.value, "ticket-1") }
                composable("forgot/done") { accountRecoveryScreen(navController) }
                composable("default") { Text("home route") }
            }
        }
    }

    @After
    fun stop() = server.stop()

    private fun open(route: String) = compose.runOnUiThread { navController.navigate(route) }

    private fun click(node: SemanticsNodeInteraction) {
        compose.clickOnUiThread(node)
    }

    /**
     * Matches the editable node inside the tagged container; replacement overwrites, so a second
     * call on the same entry does not append.
     */
    private fun type(entryTag: String, text: String) =
        compose.onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag(entryTag))).performTextReplacement(text)

    private fun waitForText(text: String) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun storedToken() =
        activity.getSharedPreferences("preset_headers", Context.MODE_PRIVATE).getString("sessionToken", null)

    /** RFC 6238 with the test's own HMAC: the key is the secret's base32-decoded bytes. */
    private fun totp(step: Long): String {
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(SECRET_BYTES, "HmacSHA1")) }
        // The step goes in as an 8-byte big-endian counter; HMAC-SHA1 returns 20 bytes.
        val hash = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(step).array())
        // The low four bits of the last byte choose an offset from 0 to 15, so the four bytes read
        // always fit in the 20.
        val offset = hash[19].toInt() and 0xf
        val value = java.nio.ByteBuffer.wrap(hash, offset, 4).int and 0x7fffffff
        // Sign bit masked off, then the last six digits are padded: 12345 becomes "012345".
        return (value % 1_000_000).toString().padStart(6, '0')
    }

    @Test
    fun offersExactlyTheAllowedMethods() {
        // Recovery alone hides the authenticator option; the state change below then shows both.
        allowedTypes.value = "Recovery"
        open("mfa")
        compose.onNodeWithText("Recovery code").assertIsDisplayed()
        assertTrue(compose.onAllNodesWithText("Authenticator app").fetchSemanticsNodes().isEmpty())

        allowedTypes.value = "Totp,Recovery"
        compose.onNodeWithText("Authenticator app").assertIsDisplayed()
        compose.onNodeWithText("Recovery code").assertIsDisplayed()
    }

    @Test
    fun totpCodeCompletesTheLogInAndAWrongOneShowsTheServersError() {
        open("mfa")
        // Unix seconds counted in 30-second steps.
        val step = System.currentTimeMillis() / 1000 / 30
        val window = (step - 1..step + 1).map { totp(it) }
        // The first six-digit string unlike the codes for this step and the steps on either side,
        // so it cannot pass by chance near a step boundary.
        val wrong = (0..999_999).map { it.toString().padStart(6, '0') }.first { it !in window }

        type("totp_entry", wrong)
        click(compose.onNodeWithTag("totp_submit"))
        waitForText("Invalid code")
        assertNull(storedToken())

        // The right code as "123 456"; the log-in still succeeds with the space in it.
        type("totp_entry", totp(step).chunked(3).joinToString(" "))
        click(compose.onNodeWithTag("totp_submit"))
        waitForText("home route")
        assertTrue(server.sessions.containsKey(storedToken()))
        // The ticket is used up once the log-in completes.
        assertFalse(server.mfaTickets.containsKey("ticket-1"))
        // The log-in screens are gone: nothing is left below the home route.
        assertNull(navController.previousBackStackEntry)
    }

    @Test
    fun recoveryCodeCompletesTheLogInOnce() {
        open("mfa")
        type("recovery_entry", "abcd-1234")
        click(compose.onNodeWithTag("recovery_submit"))
        waitForText("home route")
        assertTrue(server.sessions.containsKey(storedToken()))
        // The only recovery code is consumed, so it cannot log in again.
        assertTrue(server.accounts[EMAIL]!!.recoveryCodes.isEmpty())
    }

    @Test
    fun forgotPasswordShowsTheConfirmationAndGoesBack() {
        val emailViewModel = EmailViewModel()
        emailViewModel.email.value = EMAIL
        // sendReset gives null here, and the server records one reset for the address.
        assertNull(runBlocking { emailViewModel.sendReset() })
        assertEquals(setOf(EMAIL), server.passwordResets)

        open("forgot/done")
        compose.onNodeWithText(activity.getString(app.R.string.success_headline_forgot)).assertIsDisplayed()
        // The first clickable node on the confirmation screen leads back to landing.
        click(compose.onAllNodes(hasClickAction())[0])
        compose.onNodeWithText("landing route").assertIsDisplayed()
    }

    /**
     * SECRET is stored on the server account; SECRET_BYTES is the key totp hands to HMAC.
     */
    private companion object {
        const val EMAIL = "someone@example.com"
        const val SECRET = "JBFHX9CSUMMI2IFV"
        val SECRET_BYTES = "Hello!".toByteArray() + byteArrayOf(0xDE.toByte(), 0xAD.toByte(), 0xBE.toByte(), 0xEF.toByte())
    }
}
