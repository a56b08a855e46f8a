package app.login

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

/** The log-in form and the outcome of its attempts. */
class LoginViewModel : ViewModel() {
    val email = mutableStateOf("")
    val password = mutableStateOf("")
    val errorMessage = mutableStateOf<String?>(null)
    val isAuthenticating = mutableStateOf(false)

    /** True once a log-in has opened a session. */
    val loggedIn = mutableStateOf(false)

    /** True when the signed-in user has no username yet. */
    val onboarding = mutableStateOf(false)

    /** The second-factor ticket and its allowed methods (comma-separated), when the account asks for one. */
    val mfaTicket = mutableStateOf<String?>(null)
    val allowedAuthTypes = mutableStateOf("")

    internal var loginJob: Job? = null
}

/** What runs when the captcha step is done (at once when the server asks for no captcha). */
fun interface CancelAction {
    operator fun invoke()
}
