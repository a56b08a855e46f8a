// The servers screen of the route table, in compiled form.
package server

import androidx.compose.runtime.Composer
import app.lambdas.AppNavigator
import runtime.ComposeSupport.compose

object ServerScreen {
    /** app/server/ui/ServerSheet.kt's ServerScreen (its view model is the route entry's). */
    @Suppress("UNUSED_PARAMETER")
    fun Screen(navController: AppNavigator, viewModel: Any?, composer: Composer, changed: Int) =
        compose(composer) { app.server.ui.ServerScreen(navController) }
}
