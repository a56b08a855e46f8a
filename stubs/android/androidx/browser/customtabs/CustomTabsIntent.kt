// Stand-in for androidx.browser's CustomTabsIntent (not served): the members the app calls. A custom tab is a
// browser view of a URL, so the intent is the plain ACTION_VIEW of the URL with the tab's settings as extras.
package androidx.browser.customtabs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

open class CustomTabsIntent(@JvmField val intent: Intent) {
    /** Opens [url] in the tab: starts the view intent. */
    fun launchUrl(context: Context, url: Uri) {
        intent.data = url
        context.startActivity(intent)
    }

    open class Builder {
        private val intent = Intent(Intent.ACTION_VIEW).putExtra(EXTRA_SESSION, null as Bundle?)

        /** The default colour scheme's extras (the toolbar colour), put on the intent when built. */
        var defaultColorSchemeBundle: Bundle? = null

        fun setShowTitle(showTitle: Boolean) = apply { intent.putExtra(EXTRA_TITLE_VISIBILITY_STATE, if (showTitle) SHOW_PAGE_TITLE else NO_TITLE) }

        fun setUrlBarHidingEnabled(enabled: Boolean) = apply { intent.putExtra(EXTRA_ENABLE_URLBAR_HIDING, enabled) }

        open fun build(): CustomTabsIntent {
            defaultColorSchemeBundle?.let { intent.putExtras(it) }
            return CustomTabsIntent(Intent(intent))
        }
    }

    companion object {
        const val EXTRA_SESSION = "android.support.customtabs.extra.SESSION"
        const val EXTRA_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR"
        const val EXTRA_TITLE_VISIBILITY_STATE = "android.support.customtabs.extra.TITLE_VISIBILITY"
        const val EXTRA_ENABLE_URLBAR_HIDING = "android.support.customtabs.extra.ENABLE_URLBAR_HIDING"
        const val NO_TITLE = 0
        const val SHOW_PAGE_TITLE = 1
    }
}
