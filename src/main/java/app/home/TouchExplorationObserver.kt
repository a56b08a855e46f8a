package app.home

import android.content.Context
import android.view.accessibility.AccessibilityManager
import state.ObservableState

/**
 * Copies the current touch-exploration state into [flag] and registers an
 * [AccessibilityManager] listener that keeps it in sync; answers that listener, which the caller
 * removes from the manager when it stops observing.
 */
private fun observeTouchExploration(context: Context, flag: ObservableState<Boolean>): AccessibilityManager.TouchExplorationStateChangeListener {
    val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    // Seed the current value first, because the listener only reports later changes.
    flag.value = manager.isTouchExplorationEnabled
    val listener = AccessibilityManager.TouchExplorationStateChangeListener { enabled ->
        flag.value = enabled
    }
    manager.addTouchExplorationStateChangeListener(listener)
    return listener
}
