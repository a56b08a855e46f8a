package settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import theme.Theme
import ui.theme.OverridableColourScheme

/** The user's app settings; screens recompose when one changes. */
object AppSettings {
    /** The chosen colour theme, or null while none is chosen (the app's own colours). */
    var theme: Theme? by mutableStateOf(null)

    /** The colours the user set over the theme's own, or null for none. */
    var colourOverrides: OverridableColourScheme? by mutableStateOf(null)
}
