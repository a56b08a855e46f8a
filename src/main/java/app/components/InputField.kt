/*
 * Draws a one-line outlined text field labelled by the caller; it shows only the passed value, so
 * edits appear once the caller stores them.
 */
package app.components

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A one-line text field labelled [label]. */
@Composable
fun InputField(value: String, label: String, onValueChange: (String) -> Unit) {
    OutlinedTextField(value = value, onValueChange = onValueChange, label = { Text(label) }, singleLine = true)
}
