/*
 * Returns a composable lambda for a top bar's navigation slot; invoking it draws one arrow button
 * whose tap calls back() on the given navigator.
 */
package app.licenses

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.lambdas.AppNavigator
import app.ui.screens.back

/** The top bar: a back button that leaves the screen. */
@Suppress("FunctionName")
fun TopBarLambda(navController: AppNavigator): @Composable () -> Unit = {
    IconButton(onClick = { navController.back() }) {
        // Names the icon for screen readers.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }
}
