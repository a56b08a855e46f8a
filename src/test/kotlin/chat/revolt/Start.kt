package chat.revolt

import android.app.Activity
import api.HttpApi
import app.storage.PresetHeadersUpdater
import chat.revolt.activities.MainActivity
import androidx.compose.ui.test.junit4.v2.createComposeRule
import org.junit.After
import org.junit.Before
import org.junit.Rule
import server.ChatServer
import android.content.Intent
import androidx.activity.compose.content
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import org.junit.rules.ExternalResource

/** The Activities that tests started, ended after each test (ServerTest) as the host ends them when the app closes. */
private val started = mutableListOf<ActivityController<Activity>>()

/** Starts the launcher Activity that the manifest names, as the Android host does. */
fun startFromManifest(): Activity {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
    val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(info.name) as Class<Activity>
    return Robolectric.buildActivity(type, intent.setClassName(app, info.name)).setup().also { started += it }.get()
}

/**
 * Clicks [node] on the UI thread, where the composition runs: the rule's performClick sends its input from the
 * test thread, where lifecycle 2.11 refuses a navigation's back-stack changes.
 */
fun ComposeContentTestRule.clickOnUiThread(node: SemanticsNodeInteraction) {
    val semantics = node.fetchSemanticsNode()
    runOnUiThread { semantics.config[SemanticsActions.OnClick].action!!() }
}

/**
 * Renders [content] as [activity]'s own Compose content, through the same setContent as the app: with the Activity
 * as LocalContext and its view-model store (without an owner, the lifecycle 2.11 and Compose desktop lookups of
 * the default one call each other endlessly).
 */
fun ComposeContentTestRule.setActivityContent(activity: Activity, content: @Composable () -> Unit) {
    activity.setContent(content)
    setContent { activity.content!!() }
}

/** Waits up to twenty seconds (the whole app's first start in a test JVM is slow on a small machine) for a match. */
fun ComposeContentTestRule.shows(matcher: SemanticsMatcher) =
    waitUntil(20_000) { onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

/** Waits for the first node that matches [matcher], then clicks it on the UI thread. */
fun ComposeContentTestRule.click(matcher: SemanticsMatcher) {
    shows(matcher)
    clickOnUiThread(onAllNodes(matcher)[0])
}

/** Waits for a node that matches [matcher], then clicks the last one (on the sheet shown last) on the UI thread. */
fun ComposeContentTestRule.clickLast(matcher: SemanticsMatcher) {
    shows(matcher)
    clickOnUiThread(onAllNodes(matcher).let { it[it.fetchSemanticsNodes().size - 1] })
}

/** Waits for the first node that matches [matcher] and for the UI to be idle, then clicks it on the UI thread. */
fun ComposeContentTestRule.clickWhenIdle(matcher: SemanticsMatcher) {
    shows(matcher)
    waitForIdle()
    clickOnUiThread(onAllNodes(matcher)[0])
}

/** Waits up to ten seconds until no node matches [matcher]. */
fun ComposeContentTestRule.gone(matcher: SemanticsMatcher) =
    waitUntil(10_000) { onAllNodes(matcher).fetchSemanticsNodes().isEmpty() }

/**
 * The view models that a test makes itself, cleared when it ends as a screen's are when the screen ends: a channel's
 * would else go on following the realtime events of the tests after it.
 */
class TestViewModels : ExternalResource() {
    private val store = ViewModelStore()

    /** Keeps [viewModel] until the test ends. */
    operator fun <T : ViewModel> invoke(viewModel: T): T = viewModel.also { store.put("${store.keys().size}", it) }

    override fun after() = store.clear()
}

/**
 * A test against the server stand-in: the compose rule, the view models it makes and the server, cleared, stopped and
 * forgotten (URL, session) after.
 */
abstract class ServerTest {
    @get:Rule
    val compose = createComposeRule()

    @get:Rule
    val viewModels = TestViewModels()

    val server = ChatServer()

    /** Only this test's Activities are ended after it: a test of another kind leaves its own. */
    @Before
    fun forgetOtherTestsActivities() = started.clear()

    /** Starts the app from its launcher signed in with [token], kept as the app keeps it, its content in [compose]. */
    fun startSignedIn(token: String): Activity {
        PresetHeadersUpdater(Robolectric.buildActivity(MainActivity::class.java).get()).write("sessionToken", token)
        return startFromManifest().also { activity -> compose.setContent { activity.content!!() } }
    }

    @After
    fun stopServer() {
        // Its realtime connection and view models end with it, and the next test's app opens its own.
        started.forEach { it.pause().stop().destroy() }
        started.clear()
        server.stop()
        System.clearProperty("api.url")
        HttpApi.sessionToken = null
    }
}
