package platform

import android.content.Context
import android.content.pm.ShortcutManager

/** The launcher's shortcuts of the app. */
class LauncherShortcuts(context: Context) {
    val manager: ShortcutManager = context.getSystemService(ShortcutManager::class.java)
}

object NavigationHelper {
    /** Brings the app's published launcher shortcuts up to date. */
    fun update(manager: ShortcutManager) {
        manager.updateShortcuts(manager.dynamicShortcuts)
    }
}
