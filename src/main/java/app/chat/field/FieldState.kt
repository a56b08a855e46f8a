// The status dialog's text field state under the name the status save action reads it by.
package app.chat.field

import androidx.compose.foundation.text.input.TextFieldState
import app.ui.settings.TextFieldSnapshot

typealias FieldState = TextFieldState

/** The field's current text, as a String. */
fun TextFieldState.current(): TextFieldSnapshot = TextFieldSnapshot(text.toString())
