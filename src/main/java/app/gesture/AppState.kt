package app.gesture

import androidx.compose.runtime.mutableStateOf

/** App-wide state that screens read. */
object AppState {
    /** The message gesture in use. */
    val gestureState = mutableStateOf(GestureType.None)
}
