// Stand-in for Compose's Android key event (androidx.compose.ui.input.key.KeyEvent, which wraps the platform event)
// and its type look-up, as app/compose/MultiDispatchFunction.kt kind 0 reads them; Compose desktop wraps AWT events.
package app.keys

import android.view.KeyEvent

class KeyInput(val nativeEvent: KeyEvent)

object KeyEvents {
    /** The event's KeyEventType: 2 key down, 1 key up, 0 unknown. */
    fun typeOf(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
