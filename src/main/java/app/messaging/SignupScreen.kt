/*
 * Collects an email and password, sends them to AccountApi.createAccount in a coroutine tied to
 * this composition, and either navigates to the log-in route or shows the failure text under the
 * fields.
 */
package app.messaging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.AccountApi
import app.api.AccountRequest
import app.components.InputField
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** The "signup" route: creates an account, then leads to the log-in. */
@Composable
fun signupScreen(navController: A3.u_2) {
    val scope = rememberCoroutineScope()
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    // An empty error hides the message line, since it is only drawn when not blank.
    val error = remember { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxSize().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        InputField(email.value, "Email") { email.value = it }
        InputField(password.value, "Password") { password.value = it }
        if (error.value.isNotBlank()) Text(error.value, color = MaterialTheme.colorScheme.error)
        Button(
            onClick = {
                scope.launch {
                    // The result's message is the failure: a null result, or one with no message,
                    // counts as success.
                    val failure = try {
                        AccountApi.createAccount(AccountRequest(email.value, password.value))?.message
                    } catch (e: CancellationException) {
                        // Cancellation, such as when the screen leaves composition and its scope
                        // is cancelled, is rethrown rather than shown as an error.
                        throw e
                    } catch (e: Exception) {
                        // An exception with no message still shows fixed fallback text, so the
                        // user sees something.
                        e.message ?: "Could not create the account"
                    }
                    if (failure == null) navController.navigate("login") else error.value = failure
                }
            },
            enabled = email.value.isNotBlank() && password.value.isNotBlank()
        ) { Text("Sign up") }
    }
}
