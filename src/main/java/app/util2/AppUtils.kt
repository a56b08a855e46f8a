package app.util2

import android.content.Context
import android.content.ContextWrapper
import androidx.savedstate.SavedStateRegistryOwner

object AppUtils {
    /** The first context in [context]'s wrapper chain that owns saved state, or null. */
    fun findSavedStateRegistryOwner(context: Context): SavedStateRegistryOwner? {
        var current: Context? = context
        while (current != null) {
            if (current is SavedStateRegistryOwner) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }
}
