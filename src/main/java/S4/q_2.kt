// Joins the shrunk S4.q_2 onto Compose foundation's tap gesture detector.
package S4

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

object q_2 {
    /** detectTapGestures with a long press, a tap and a press handler */
    suspend fun b(
        scope: PointerInputScope,
        onLongPress: (Offset) -> Unit,
        onTap: (Offset) -> Unit,
        onPress: suspend PressGestureScope.(Offset) -> Unit,
    ) = scope.detectTapGestures(onLongPress = onLongPress, onPress = onPress, onTap = onTap)
}
