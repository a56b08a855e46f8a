package chat.revolt

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.content
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Starts the launcher Activity that the manifest names, as the Android host does. */
fun startFromManifest(): Activity {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
    val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(info.name) as Class<Activity>
    return Robolectric.buildActivity(type, intent.setClassName(app, info.name)).setup().get()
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

/** Waits for the first node that matches [matcher] and for the UI to be idle, then clicks it on the UI thread. */
fun ComposeContentTestRule.clickWhenIdle(matcher: SemanticsMatcher) {
    shows(matcher)
    waitForIdle()
    clickOnUiThread(onAllNodes(matcher)[0])
}

/** Waits up to ten seconds until no node matches [matcher]. */
fun ComposeContentTestRule.gone(matcher: SemanticsMatcher) =
    waitUntil(10_000) { onAllNodes(matcher).fetchSemanticsNodes().isEmpty() }
