// Joins the shrunk F0.x_2 onto androidx.browser's CustomTabsIntent.Builder (stand-in in stubs/android), with the
// members called under their shrunk names.
package F0

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent

/** A built custom tab; a(context, url) is launchUrl. */
class CustomTab(intent: Intent) : CustomTabsIntent(intent) {
    fun a(context: Context, url: Uri) = launchUrl(context, url)
}

open class x_2 : CustomTabsIntent.Builder() {
    /** setUrlBarHidingEnabled(true) */
    fun g() = setUrlBarHidingEnabled(true)

    /** the default colour scheme's extras */
    var e: Bundle?
        get() = defaultColorSchemeBundle
        set(value) { defaultColorSchemeBundle = value }

    /** build */
    fun b(): CustomTab = build()

    override fun build(): CustomTab = CustomTab(super.build().intent)
}
