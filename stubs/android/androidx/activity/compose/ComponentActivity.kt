// Stand-in for androidx.activity.compose.setContent on the Android host: hands the Activity's Compose content on
// to Compose desktop, with LocalContext giving the Activity, LocalView its window's decor view and
// LocalViewModelStoreOwner a view-model store kept for it (as a ComponentActivity is one), LocalClipboardManager Android's clipboard. With a display the content shows in a window; headless,
// it is kept for a test's compose rule (see [content]). The window's close, and a back (Escape) that the content
// doesn't take, end the Activity as the Android host does (onBackPressed finishes it); its end closes the window and
// clears its view-model store.
package androidx.activity.compose

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.os.Bundle
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.awt.ComposeWindow
import androidx.compose.ui.platform.AndroidClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import java.awt.AWTEvent
import java.awt.EventQueue
import java.awt.GraphicsEnvironment
import java.awt.Toolkit
import java.awt.datatransfer.StringSelection
import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent
import java.util.WeakHashMap
import javax.swing.SwingUtilities

/** Swing's event queue, giving its thread a Looper before each event: Swing starts a new thread after an idle spell. */
private object LooperEventQueue : EventQueue() {
    private var installed = false

    @Synchronized
    fun install() {
        if (!installed) Toolkit.getDefaultToolkit().systemEventQueue.push(this)
        installed = true
    }

    override fun dispatchEvent(event: AWTEvent) {
        if (Looper.myLooper() == null) Looper.prepare()
        super.dispatchEvent(event)
    }
}

/** Whether the host's clipboard hands text copied in the app on to the desktop's (set with the first window). */
private var clipboardShared = false

private val contents = WeakHashMap<Activity, @Composable () -> Unit>()
private val stores = WeakHashMap<Activity, ViewModelStore>()

/** The content that the Activity last set, with its LocalContext, or null. */
val Activity.content: (@Composable () -> Unit)? get() = contents[this]

fun Activity.setContent(content: @Composable () -> Unit) {
    val owner = object : ViewModelStoreOwner {
        override val viewModelStore = stores.getOrPut(this@setContent) { ViewModelStore() }
    }
    val root: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalContext provides this, LocalView provides window.decorView, LocalViewModelStoreOwner provides owner,
            LocalClipboardManager provides AndroidClipboardManager(this),
        ) { content() }
    }
    contents[this] = root
    // The content runs on Swing's event thread, as on Android's main thread: it gets a Looper (a Toast needs one).
    LooperEventQueue.install()
    // The Activity's end clears its view models (as a ComponentActivity's does) and closes its window.
    var shown: ComposeWindow? = null
    registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityDestroyed(activity: Activity) {
            stores.remove(activity)?.clear()
            SwingUtilities.invokeLater { shown?.dispose() }
        }
        override fun onActivityCreated(activity: Activity, state: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
    })
    if (GraphicsEnvironment.isHeadless()) return
    SwingUtilities.invokeLater {
        val window = ComposeWindow()
        shown = window
        window.title = applicationInfo.loadLabel(packageManager).toString()
        @Suppress("DEPRECATION")
        window.setContent { BackHandler { runOnUiThread { onBackPressed() } }; root() }
        window.setSize(480, 860)
        // The launcher hands a result to the Activity of the window in front.
        window.rootPane.putClientProperty(Activity::class.java, this)
        // One system clipboard, as on Android: text copied in the app goes to the desktop's too (a text view's Ctrl+V takes the
        // desktop's). The host's clipboard is the app's, one for all its windows: its listener is added once.
        if (!clipboardShared) (getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
            addPrimaryClipChangedListener { primaryClip?.getItemAt(0)?.text?.let { Toolkit.getDefaultToolkit().systemClipboard.setContents(StringSelection(it.toString()), null) } }
        }
        clipboardShared = true
        window.addWindowListener(object : WindowAdapter() {
            override fun windowClosing(e: WindowEvent) = runOnUiThread { finish() }
        })
        window.isVisible = true
    }
}
