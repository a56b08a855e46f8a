// The channel information screens of the route table, in compiled form.
package channelinfo

import androidx.compose.runtime.Composer
import app.lambdas.AppNavigator
import app.ui.screens.TitledScreen
import chat.revolt.R
import runtime.ComposeSupport.compose

/**
 * Drops channelId, viewModel and changed and shows only a titled screen named by a string
 * resource.
 */
@Suppress("UNUSED_PARAMETER")
fun Screen(navController: AppNavigator, channelId: String, viewModel: Any?, composer: Composer, changed: Int) =
    compose(composer) { TitledScreen(navController, R.string.channel_info_screen) }

/**
 * Like Screen, but titled with the content string.
 */
@Suppress("UNUSED_PARAMETER")
fun Content(navController: AppNavigator, composer: Composer, changed: Int) =
    compose(composer) { TitledScreen(navController, R.string.channel_info_content) }
