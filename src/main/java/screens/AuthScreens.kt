// The sign-in screens that the route table calls in compiled form, handed on to app/messaging/AuthScreens.kt.
package screens

import androidx.compose.runtime.Composer
import app.profile.GestureViewModel
import runtime.ComposeSupport.compose

@Suppress("UNUSED_PARAMETER")
fun authNavGraph(navController: A3.u_2, viewModel: GestureViewModel?, composer: Composer, changed: Int) =
    compose(composer) { app.messaging.authNavGraph(navController, viewModel) }

/** The landing page. */
@Suppress("UNUSED_PARAMETER")
fun loginScreen(navController: A3.u_2, composer: Composer, changed: Int) = compose(composer) { app.messaging.loginScreen(navController) }
