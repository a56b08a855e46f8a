package chat.revolt

import androidx.activity.compose.BackHandler
import androidx.activity.compose.content
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.navigationevent.DirectNavigationEventInput
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner
import app.storage.PresetHeadersUpdater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.updateChannel
import state.AppState

/** The sign-in jobs as a new user meets them, from the launcher Activity that the manifest names. */
@RunWith(RobolectricTestRunner::class)
class StartTest : ServerTest() {
    private val back = DirectNavigationEventInput()
    private var backLeft = false

    private fun start(): android.app.Activity {
        System.setProperty("api.url", server.start())
        val activity = startFromManifest()
        assertSame(activity.application, RevoltApplication.instance)
        compose.setContent {
            // Back goes through this dispatcher, as the window's Escape does; one that the app doesn't take ends it there.
            LocalNavigationEventDispatcherOwner.current!!.navigationEventDispatcher.let { remember { it.addInput(back) } }
            BackHandler { backLeft = true }
            activity.content!!()
        }
        return activity
    }

    /** Declines home's push prompt, then goes back: home is all that is left, so back leaves the app. */
    private fun backLeavesHome(activity: android.app.Activity) {
        compose.clickWhenIdle(hasText(activity.getString(2131952187)))
        compose.gone(hasText(activity.getString(2131952187)))
        compose.runOnUiThread { back.backCompleted() }
        compose.waitUntil(10_000) { backLeft }
    }

    private fun type(label: String, text: String) =
        compose.onAllNodes(hasSetTextAction() and hasText(label))[0].performTextInput(text)

    @Test
    fun signUpLogInOnboardAndConnect() {
        val general = server.createChannel("general")
        val activity = start()
        compose.shows(hasText(activity.getString(2131951951)))
        compose.click(hasTestTag("view_signup_page_button"))
        type("Email", "new@example.com")
        type("Password", "long-enough")
        compose.click(hasText("Sign up"))
        compose.shows(hasText("Log in"))
        type("Email", "new@example.com")
        type("Password", "long-enough")
        compose.click(hasText("Log in"))
        compose.shows(hasText(activity.getString(2131952197)))
        type(activity.getString(2131952197), "newcomer")
        compose.click(hasText(activity.getString(2131952206)))
        // Connected, home shows the drawer's channels; back from it leaves the app, not for the sign-in pages.
        compose.shows(hasText("general"))
        backLeavesHome(activity)
        // A realtime frame from the server reaches the store through the frame serializers.
        server.updateChannel(general.id, "lounge")
        compose.waitUntil(10_000) { AppState.channels[general.id]?.name == "lounge" }
        val token = PresetHeadersUpdater(activity).read("sessionToken")
        assertNotNull(token)
        assertEquals("newcomer", server.users[server.sessions[token]!!.userId]!!.username)
        // A sent message shows in the open channel at once, and so does the next one.
        compose.click(hasText("lounge"))
        for (text in listOf("hello all", "and again")) {
            compose.onNode(hasTestTag("message_field")).performTextInput(text)
            compose.click(hasTestTag("send_message"))
            compose.shows(hasText(text))
        }
    }

    @Test
    fun forgotPasswordConfirmsAndGoesBack() {
        server.createAccount("ada@example.com", "secret", "ada")
        val activity = start()
        compose.click(hasTestTag("view_login_page_button"))
        compose.click(hasText("Forgot password?"))
        type("Email", "ada@example.com")
        compose.click(hasText("Reset password"))
        compose.shows(hasText(activity.getString(R.string.success_headline_forgot)))
        assertEquals(setOf("ada@example.com"), server.passwordResets.toSet())
        compose.click(SemanticsMatcher.keyIsDefined(SemanticsActions.OnClick) and hasText(""))
        compose.shows(hasText("Reset password"))
    }

    @Test
    fun nsfwChannelOpensPastTheAgeGate() {
        val ada = server.createAccount("ada@example.com", "secret", "ada")
        val lounge = server.createChannel("after-dark", nsfw = true)
        server.postMessage(lounge.id, ada.userId, "welcome in")
        server.users[ada.userId]!!.statusText = "Out fishing"
        val activity = start()
        compose.click(hasTestTag("view_login_page_button"))
        type("Email", "ada@example.com")
        type("Password", "secret")
        compose.click(hasText("Log in"))
        // Back from home after a log-in leaves the app too.
        backLeavesHome(activity)
        compose.click(hasText("after-dark"))
        compose.shows(hasText(activity.getString(R.string.age_gate_notice)))
        // The fields come in the region's order (month, day, year here) and focus moves on as each is filled.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("06")
        fields[1].assertIsFocused().performTextInput("15")
        fields[2].assertIsFocused().performTextInput((java.time.Year.now().value - 10).toString())
        compose.click(hasText(activity.getString(2131951924)))
        compose.shows(hasText(activity.getString(R.string.idade_minima_inv_lida)))
        fields[2].performTextReplacement("1990")
        compose.click(hasText(activity.getString(2131951924)))
        compose.shows(hasText("welcome in"))
        assertEquals(true, app.chat2.KeyValueStore().getBoolean(auth.AuthManager.AGE_GATE_KEY))
        // The author's name opens the user's sheet.
        compose.click(hasText("ada"))
        compose.shows(hasText("Out fishing"))
    }
}
