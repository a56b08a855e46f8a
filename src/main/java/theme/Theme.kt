package theme

/** The colour themes the app can be shown in. */
enum class Theme {
    /** Material 3 dynamic colours, taken from the system. */
    M3Dynamic
}

/** The same themes under the name the connection status bar uses. */
typealias ColorStyle = Theme

/** The identity card's label typeface. */
object Typefaces {
    val label: androidx.compose.ui.text.font.FontFamily get() = androidx.compose.ui.text.font.FontFamily.Monospace
}
