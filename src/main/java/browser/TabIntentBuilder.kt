// Joins browser.TabIntentBuilder onto androidx.browser's CustomTabsIntent.Builder (stand-in in stubs/android).
package browser

import androidx.browser.customtabs.CustomTabsIntent

class TabIntentBuilder : CustomTabsIntent.Builder() {
    /** setShowTitle(true) */
    fun setShowTitle() = setShowTitle(true)
}
