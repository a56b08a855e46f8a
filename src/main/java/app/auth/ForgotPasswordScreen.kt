/*
 * Shows an email field and a reset button; the button launches a coroutine that sends the reset
 * request and then either calls onSent or shows the server's or exception's message under the
 * field.
 */
package app.auth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.InputField
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** The forgotten-password form: sends the reset request for an email, then [onSent] shows the confirmation. */
@Composable
fun ForgotPasswordScreen(onSent: () -> Unit) {
    val viewModel: EmailViewModel = viewModel { EmailViewModel() }
    val scope = rememberCoroutineScope()
    // Holds the last failure's message; while it is null no error text is drawn.
    val error = remember { mutableStateOf<String?>(null) }
    Column(Modifier.padding(20.dp)) {
        val onEmail = app.compose.MultiDispatchFunction(viewModel, 16)
        InputField(viewModel.email.value, "Email") { onEmail(it) }
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Button(
            onClick = {
                scope.launch {
                    val result = try {
                        viewModel.sendReset()
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that leaving the screen stops the coroutine
                        // instead of showing the cancellation as an error.
                        throw e
                    } catch (e: Exception) {
                        // Any other failure, such as a network error, becomes a message; an
                        // exception without text falls back to this default.
                        e.message ?: "Could not send reset email"
                    }
                    if (result == null) onSent() else error.value = result
                }
            },
            enabled = viewModel.email.value.isNotBlank(),
        ) { Text("Reset password") }
    }
}
