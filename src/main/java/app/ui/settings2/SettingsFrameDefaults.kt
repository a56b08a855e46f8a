package app.ui.settings2

import androidx.compose.runtime.Composable

/** What the navigation settings frame shows by default: its title and no further content. */
object SettingsFrameDefaults {
    const val title = "Settings"
    val content: @Composable () -> Unit = {}
}
