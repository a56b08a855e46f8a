// The colour picker's mode labels and a settings item's icon, as app.licenses.ScreenContent uses them.
package app.ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.account.ColorMode

object ComposableSingletons2 {
    val slidersLabel: @Composable () -> Unit = { Text(ColorMode.Sliders.name) }
    val paletteLabel: @Composable () -> Unit = { Text(ColorMode.Palette.name) }
    val hexLabel: @Composable () -> Unit = { Text(ColorMode.Hex.name) }
}

object SettingsLambdas {
    val leadingIcon: @Composable () -> Unit = { Icon(Icons.Filled.Settings, null) }
}
