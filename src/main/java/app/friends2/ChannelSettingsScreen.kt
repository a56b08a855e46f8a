package app.friends2

import androidx.compose.runtime.Composer
import app.lambdas.AppNavigator
import app.ui.screens.TitledScreen
import chat.revolt.R
import runtime.ComposeSupport.compose

/** The new group screen of the route table, in compiled form. */
object ChannelSettingsScreen {
    @Suppress("UNUSED_PARAMETER")
    fun Screen(navController: AppNavigator, viewModel: FriendsViewModel?, composer: Composer, changed: Int) =
        compose(composer) { TitledScreen(navController, R.string.NewChannel2) }
}
