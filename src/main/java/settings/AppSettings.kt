package settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import theme.Theme

/** The user's app settings; screens recompose when one changes. */
object AppSettings {
    /** The chosen colour theme, or null while none is chosen (the app's own colours). */
    var theme: Theme? by mutableStateOf(null)
}
