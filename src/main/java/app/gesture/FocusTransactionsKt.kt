package app.gesture

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

/** Whether the stored message gesture is the swipe (SwipeEnabledState reads it). */
object FocusTransactionsKt {
    @JvmField
    val swipeEnabledFlag: State<Boolean> = derivedStateOf { SettingsStore.androidSettings().gesture == GestureType.SwipeFromEnd.name }
}
