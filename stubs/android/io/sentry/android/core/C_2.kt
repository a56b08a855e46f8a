// Stands in for a shrunk helper class of the Android crash-report client (not served) whose c() answers the
// API 33 application-info flags; 128 is GET_META_DATA, as in the code's branch below API 33.
package io.sentry.android.core

import android.content.pm.PackageManager

object C_2 {
    @JvmStatic
    fun c(): PackageManager.ApplicationInfoFlags = PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
}
