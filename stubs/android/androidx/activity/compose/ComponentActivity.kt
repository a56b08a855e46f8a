// Stand-in for androidx.activity.compose.setContent on the Android host: hands the Activity's Compose content on
// to Compose desktop, with LocalContext giving the Activity, LocalView its window's decor view and
// LocalViewModelStoreOwner a view-model store kept for it (as a ComponentActivity is one), LocalClipboardManager Android's clipboard. With a display the content shows in a window; headless,
// it is kept for a test's compose rule (see [content]).
package androidx.activity.compose

import android.app.Activity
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
    if (GraphicsEnvironment.isHeadless()) return
    SwingUtilities.invokeLater {
        val window = ComposeWindow()
        window.title = applicationInfo.loadLabel(packageManager).toString()
        window.setContent { root() }
        window.setSize(480, 860)
        window.isVisible = true
    }
}
