// Compose geometry's unspecified-size failure under its shrunk name.
package o2

import androidx.compose.ui.draw.clip

object c_2 {
    /** Thrown where an unspecified Size is used. */
    fun k(): Nothing = throw IllegalStateException("Size is unspecified")

    /** Modifier.clip(shape) */
    fun d(modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape) =
        modifier.clip(shape)
}
