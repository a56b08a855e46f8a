package theme

/** The colour themes the app can be shown in. */
enum class Theme {
    /** Material 3 dynamic colours, taken from the system. */
    M3Dynamic
}

/** The same themes under the name the connection status bar uses. */
typealias ColorStyle = Theme
