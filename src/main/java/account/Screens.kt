// The account screens that the route table calls in compiled form, handed on to the screens themselves.
package account

import androidx.compose.runtime.Composer
import app.lambdas.AppNavigator
import app.ui.screens.HostViewModel
import app.ui.screens.MfaViewModel
import runtime.ComposeSupport.compose

@Suppress("UNUSED_PARAMETER")
fun accountRecoveryScreen(navController: AppNavigator, composer: Composer, changed: Int) =
    compose(composer) { app.ui.screens.accountRecoveryScreen(navController) }

/** A null view model is the screen's default one. */
@Suppress("UNUSED_PARAMETER")
fun hostViewModelScreen(navController: AppNavigator, viewModel: HostViewModel?, composer: Composer, changed: Int) = compose(composer) {
    if (viewModel == null) app.ui.screens.hostViewModelScreen(navController) else app.ui.screens.hostViewModelScreen(navController, viewModel)
}

/** The log-in's second step: the methods [allowedAuthTypes] allows for [mfaTicket]. A null view model is the screen's default one. */
@Suppress("UNUSED_PARAMETER")
fun mfaChallengeScreen(
    navController: AppNavigator, allowedAuthTypes: String, mfaTicket: String, viewModel: MfaViewModel?, composer: Composer, changed: Int,
) = compose(composer) {
    if (viewModel == null) app.ui.screens.messageActionsSheetEnd(navController, allowedAuthTypes, mfaTicket)
    else app.ui.screens.messageActionsSheetEnd(navController, allowedAuthTypes, mfaTicket, viewModel)
}
