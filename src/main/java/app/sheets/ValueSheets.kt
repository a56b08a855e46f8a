// The value sheets' bodies (app/licenses/LicenseSheetLambda.kt): a value as text, or as its details, with a close button.
package app.sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chat.revolt.R

/**
 * Plain form: the whole text at default style, selectable so it can be copied, then the close
 * button. The button only calls onDismiss, so hiding the sheet is left to the caller.
 */
@Composable
fun ValueSheetContent(text: String, onDismiss: () -> Unit) = Column(Modifier.padding(16.dp)) {
    SelectionContainer { Text(text) }
    TextButton(onDismiss) { Text(stringResource(R.string.close)) }
}

@Composable
fun ValueSheetDetails(text: String, onDismiss: () -> Unit) = Column(Modifier.padding(16.dp)) {
    SelectionContainer { Text(text, style = MaterialTheme.typography.bodySmall) }
    // The length counts UTF-16 chars of text, so an emoji stored as a surrogate pair adds 2. It
    // goes to the string resource as its format argument.
    Text(stringResource(R.string.value_length, text.length), style = MaterialTheme.typography.labelSmall)
    TextButton(onDismiss) { Text(stringResource(R.string.close)) }
}
