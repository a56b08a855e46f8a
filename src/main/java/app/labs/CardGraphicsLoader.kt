package app.labs

import androidx.compose.runtime.Composer
import app.lambdas.AppNavigator
import app.ui.screens.TitledScreen
import chat.revolt.R
import runtime.ComposeSupport.compose

/** The card graphics screens of the route table, in compiled form. */
@Suppress("UNUSED_PARAMETER")
object CardGraphicsLoader {
    /** The card of [channelId]. */
    fun Screen(navController: AppNavigator, channelId: String, composer: Composer, changed: Int) =
        compose(composer) { TitledScreen(navController, R.string.card_graphics_screen) }

    /** The same screen, called by its holder's name. */
    operator fun invoke(navController: AppNavigator, channelId: String, composer: Composer, changed: Int) =
        Screen(navController, channelId, composer, changed)

    fun Loader(navController: AppNavigator, composer: Composer, changed: Int) =
        compose(composer) { TitledScreen(navController, R.string.card_graphics_loader) }
}
