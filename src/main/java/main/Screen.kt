// The main screen of the route table, in compiled form.
package main

import androidx.compose.runtime.Composer
import app.lambdas.AppNavigator
import app.ui.screens.TitledScreen
import chat.revolt.R
import runtime.ComposeSupport.compose

@Suppress("UNUSED_PARAMETER")
fun Screen(navController: AppNavigator, viewModel: Any?, composer: Composer, changed: Int) =
    compose(composer) { TitledScreen(navController, R.string.main_screen) }
