package settings

import theme.ColorStyle

object ThemeSettings {
    /** The colour style the settings choose, or null for the app's own colours. */
    fun colorStyle(): ColorStyle? = AppSettings.theme
}
