// Joins the shrunk w4 settings readers onto the app's settings: the chosen theme and the colour overrides.
package w4

import settings.AppSettings

object f_2 {
    /** The colour theme chosen in the settings, or null for the app's own colours. */
    fun c() = AppSettings.theme
}

/** The settings' colour part, as the root reads it: c() for the settings, b for the user's colour overrides. */
object j_2 {
    fun c() = this

    val b get() = AppSettings.colourOverrides
}
