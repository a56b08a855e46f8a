// TextFieldState read as the compiled StatusDialog reads it: snapshot().text.
package app.ui.settings

import androidx.compose.foundation.text.input.TextFieldState

class TextFieldSnapshot(val text: CharSequence)

/** The field's current text. */
fun TextFieldState.snapshot(): TextFieldSnapshot = TextFieldSnapshot(text)

/** Size(width, height) in its packed form. */
object n_2 {
    fun c(width: Float, height: Float): Long = androidx.compose.ui.geometry.Size(width, height).packedValue
}
