// Joins the shrunk A5.g_2 onto the app's theme composable.
package A5

import theme.ThemeViews

object g_2 {
    /** ThemeViews.AppTheme */
    @JvmStatic
    fun a(theme: theme.Theme?, overrides: ui.theme.OverridableColourScheme?, content: Any, composer: androidx.compose.runtime.Composer, changed: Int) =
        ThemeViews.AppTheme(theme, overrides, content, composer, changed)
}
