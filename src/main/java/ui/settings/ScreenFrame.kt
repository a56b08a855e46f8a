/*
 * Wraps a settings page in the app's shared screen frame at that frame's default padding, with a
 * headline-style title placed above the page's content.
 */
package ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.lambdas.AppNavigator

/** The settings screens' frame: a back button, the title, then the content. */
object ScreenFrame {
    val DefaultPadding = app.ui.screens.DefaultPadding

    @Composable
    fun frame(navController: AppNavigator, title: String, content: @Composable () -> Unit) {
        app.ui.screens.ScreenFrame(navController, DefaultPadding) {
            // The title is composed before the content, so it sits above it.
            Column {
                Text(title, style = MaterialTheme.typography.headlineSmall)
                content()
            }
        }
    }
}
