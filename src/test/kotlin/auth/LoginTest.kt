package auth

import chat.revolt.ServerTest
import chat.revolt.setActivityContent
import chat.revolt.clickOnUiThread
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import api.HttpApi
import app.login.LoginScreen
import app.storage.PresetHeadersUpdater
import chat.revolt.R
import chat.revolt.activities.MainActivity
import io.ktor.client.request.put
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import x8.CaptchaStandIn
import x8.h_2

@RunWith(RobolectricTestRunner::class)
class LoginTest : ServerTest() {
    private val user = server.createAccount("ada@example.com", "secret", "ada")
    private val url = server.start().also { System.setProperty("api.url", it); HttpApi.sessionToken = null; CaptchaStandIn.reset() }
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private var loggedIn = false
    private var mfa: Pair<String, String>? = null

    private fun logIn(password: String = "secret") {
        compose.setActivityContent(activity) {
            LoginScreen(onLoggedIn = { loggedIn = true }, onMfaRequired = { ticket, types -> mfa = ticket to types }, onForgotPassword = {})
        }
        // Text fields in screen order: the first takes the email, the second the password.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("ada@example.com")
        fields[1].performTextInput(password)
        compose.clickOnUiThread(compose.onNodeWithText("Log in"))
    }

    /**
     * Null means no session was saved, which the failing cases assert.
     */
    private fun storedToken() = PresetHeadersUpdater(activity).read("sessionToken")

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun logInStoresTheSessionAndLaterCallsCarryIt() {
        logIn()
        compose.waitUntil(10_000) { loggedIn }
        val token = storedToken()!!
        assertEquals(user.userId, server.sessions[token]!!.userId)
        assertEquals(0, CaptchaStandIn.asked.size)
        // The shared client now sends the session: a call that needs one goes through.
        val channel = server.createChannel("general")
        val message = server.postMessage(channel.id, user.userId, "hi")
        // The ack goes through the shared HttpApi client with no header set by the test; NoContent
        // shows the stored session was attached.
        val status = runBlocking { HttpApi.client.put("$url/channels/${channel.id}/ack/${message.id}").status }
        assertEquals(HttpStatusCode.NoContent, status)
    }

    @Test
    fun captchaComesFirstWhenEnabledAndItsTokenReachesTheServer() {
        server.captchaEnabled = true
        server.captchaKey = "site-key"
        logIn()
        compose.waitUntil(10_000) { loggedIn }
        assertEquals("site-key", CaptchaStandIn.asked.single().siteKey)
        // One log-in reached the server, with the token: no token-less attempt was refused on the way.
        assertEquals(2, server.sessions.size)
        compose.onNodeWithText("Captcha token is missing").assertDoesNotExist()
    }

    @Test
    fun failedCaptchaShowsItsError() {
        server.captchaEnabled = true
        server.captchaKey = "site-key"
        CaptchaStandIn.failWith(h_2.ERROR)
        logIn()
        waitForText("Captcha failed: Unknown error")
        assertNull(storedToken())
    }

    @Test
    fun unreadableRootShowsTheOutageMessage() {
        // Set after the fields, so only this test's log-in uses a root the server does not serve.
        System.setProperty("api.url", "$url/nothing-here")
        logIn()
        waitForText(activity.getString(R.string.login_outage_message))
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        logIn(password = "wrong")
        waitForText("Email or password is wrong")
        assertNull(storedToken())
    }

    @Test
    fun secondFactorYieldsTicketAndMethods() {
        server.accounts["ada@example.com"]!!.apply { totpSecret = "SECRET"; recoveryCodes.add("code-1") }
        logIn()
        compose.waitUntil(10_000) { mfa != null }
        val (ticket, types) = mfa!!
        // Methods reach onMfaRequired comma-joined in this order, with the ticket the server filed
        // under the email.
        assertEquals("Totp,Recovery", types)
        assertEquals("ada@example.com", server.mfaTickets[ticket])
        assertNull(storedToken())
    }
}
