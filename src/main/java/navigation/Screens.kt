// The route table's screens under the navigation package, in compiled form: the profile form, the email prompt of a
// password reset, and the navigation screen.
package navigation

import androidx.compose.runtime.Composer
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.EmailViewModel
import app.auth.ForgotPasswordScreen
import app.lambdas.AppNavigator
import app.ui.screens.TitledScreen
import chat.revolt.R
import runtime.ComposeSupport.compose

/** The profile form (app/chat/reactions/ReactionsKt.kt's ViewModelScreen). A null view model is the screen's default one. */
@Suppress("UNUSED_PARAMETER")
fun ViewModelScreen(navController: AppNavigator, viewModel: app.profile.ProfileViewModel?, composer: Composer, changed: Int) =
    compose(composer) {
        if (viewModel == null) app.chat.reactions.ViewModelScreen(navController) else app.chat.reactions.ViewModelScreen(navController, viewModel)
    }

/** The reset of a forgotten password: [email] fills the form; once sent, the confirmation shows. */
@Suppress("UNUSED_PARAMETER")
fun showEmailPrompt(navController: AppNavigator, email: String, composer: Composer, changed: Int) = compose(composer) {
    viewModel { EmailViewModel().apply { this.email.value = email } }
    ForgotPasswordScreen(onSent = { navController.navigate("recovery") })
}

@Suppress("UNUSED_PARAMETER")
fun showNavigationScreen(navController: AppNavigator, viewModel: Any?, composer: Composer, changed: Int) =
    compose(composer) { TitledScreen(navController, R.string.navigation_screen) }
