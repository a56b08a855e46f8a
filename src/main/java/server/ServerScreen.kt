// The servers screen of the route table, in compiled form.
package server

import androidx.compose.runtime.Composer
import app.lambdas.AppNavigator
import app.ui.screens.TitledScreen
import chat.revolt.R
import runtime.ComposeSupport.compose

object ServerScreen {
    /** app/server/ui/ServerSheet.kt's ServerScreen, not in the build yet: its title stands for it. */
    @Suppress("UNUSED_PARAMETER")
    fun Screen(navController: AppNavigator, viewModel: Any?, composer: Composer, changed: Int) =
        compose(composer) { TitledScreen(navController, R.string.servers_screen) }
}
