/*
 * Draws one of two small composable panels, chosen by mode. In mode 0 both states act as flags: a
 * spinner shows while loading, otherwise one of two icons is picked by the second flag. Any other
 * mode shows the first state as selectable text under an "FCM token" heading, and the second state
 * as Yes or No.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

class StatusPanelLambda(
    private val isLoading: MutableState<*>,
    private val showError: MutableState<*>,
    private val mode: Int
) {
    @Composable
    operator fun invoke() {
        if (mode == 0) {
            // Loading takes priority over the second flag, so when both are true only the spinner
            // shows.
            if (isLoading.value as Boolean) {
                CircularProgressIndicator()
            } else if (showError.value as Boolean) {
                Icon(
                    painterResource(2131231039),
                    stringResource(2131952054)
                )
            } else {
                Icon(
                    a.a_2.K(),
                    stringResource(2131952055)
                )
            }
        } else {
            Column {
                Text(
                    "FCM token",
                    style = MaterialTheme.typography.headlineSmall
                )
                SelectionContainer {
                    // A null value is rendered as the text "null".
                    Text(isLoading.value.toString())
                }
                Text(
                    "Google Play Services available",
                    style = MaterialTheme.typography.headlineSmall
                )
                val text2: String = if (showError.value as Boolean) "Yes" else "No"
                Text(text2)
            }
        }
    }
}
