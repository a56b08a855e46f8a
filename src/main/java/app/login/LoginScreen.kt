/*
 * Draws the log-in form over a LoginViewModel and turns that model's outcome state into the
 * caller's callbacks. A tap on Log in clears the last error and ticket, then runs CaptchaVerifier
 * in the view model's scope, ending in SessionManager.attemptLogin, whose results two effects
 * watch.
 */
package app.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.InputField
import kotlinx.coroutines.launch

/**
 * The "login" route's screen: email and password; Log in runs the captcha step, which logs in.
 * [onLoggedIn] runs once a session is open; [onMfaRequired] gets the ticket and the allowed
 * methods (comma-separated) when the account asks for a second factor; [onForgotPassword] opens the reset form.
 */
@Composable
fun LoginScreen(
    onLoggedIn: () -> Unit,
    onMfaRequired: (mfaTicket: String, allowedAuthTypes: String) -> Unit,
    onForgotPassword: () -> Unit,
) {
    // The factory lambda runs only when no LoginViewModel exists yet for this owner, so the typed
    // fields survive recomposition.
    val viewModel: LoginViewModel = viewModel { LoginViewModel() }
    val context = LocalContext.current
    val loggedIn = viewModel.loggedIn.value
    val ticket = viewModel.mfaTicket.value
    // Keyed on the value, so the effect restarts on each change but only a switch to true calls
    // onLoggedIn.
    LaunchedEffect(loggedIn) { if (loggedIn) onLoggedIn() }
    LaunchedEffect(ticket) { if (ticket != null) onMfaRequired(ticket, viewModel.allowedAuthTypes.value) }
    Column(Modifier.padding(20.dp)) {
        InputField(viewModel.email.value, "Email") { viewModel.email.value = it }
        OutlinedTextField(
            value = viewModel.password.value,
            onValueChange = { viewModel.password.value = it },
            label = { Text("Password") },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
        )
        viewModel.errorMessage.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Resetting mfaTicket to null lets the ticket effect fire again if the next attempt
        // returns the same ticket.
        Button(
            onClick = {
                viewModel.errorMessage.value = null
                viewModel.mfaTicket.value = null
                viewModel.viewModelScope.launch {
                    // The CancelAction logs in with no captcha token; a token log-in issued right
                    // after replaces it under attemptLogin's rule.
                    CaptchaVerifier(viewModel, CancelAction { SessionManager.attemptLogin(null, viewModel) }, context).verify()
                }
            },
            enabled = !viewModel.isAuthenticating.value,
        ) {
            Text("Log in")
        }
        TextButton(onClick = onForgotPassword) { Text("Forgot password?") }
    }
}
