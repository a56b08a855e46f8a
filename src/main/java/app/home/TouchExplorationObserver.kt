package app.home

import android.content.Context
import android.view.accessibility.AccessibilityManager
import state.ObservableState

/**
 * Copies the current touch-exploration state into [flag] and registers an
 * [AccessibilityManager] listener that keeps it in sync.
 */
private fun observeTouchExploration(context: Context, flag: ObservableState<Boolean>) {
    val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    // Seed the current value first, because the listener only reports later changes.
    flag.value = manager.isTouchExplorationEnabled
    manager.addTouchExplorationStateChangeListener { enabled ->
        flag.value = enabled
    }
}
