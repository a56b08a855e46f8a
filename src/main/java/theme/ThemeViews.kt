/*
 * Wraps content in a MaterialTheme whose colour scheme is the default dark or light one, chosen by
 * the system's dark-theme setting, with each colour the user overrides swapped in. AppTheme
 * receives the content untyped and runs it as a composable inside the theme. overriddenBy builds
 * the scheme copy. A colour left unset keeps the base scheme's value, so a null overrides object
 * gives the plain default scheme.
 */
package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import ui.theme.OverridableColourScheme

object ThemeViews {
    /**
     * The app's Material theme around [content]: the system's light or dark scheme (the dynamic theme takes the
     * system's colours, which this host has none of beside light or dark), with the user's colour overrides over it.
     * In compiled form: [content] is a composable lambda.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun AppTheme(theme: Theme?, overrides: OverridableColourScheme?, content: Any, composer: Composer, changed: Int) {
        // The theme argument is not read, so every Theme value yields the same scheme. Inside
        // MaterialTheme, content is invoked with currentComposer, the composer of the theme's
        // content slot, and not the outer composer argument. That places it beneath the theme, so
        // it reads the provided colours.
        val body: @Composable () -> Unit = {
            val scheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()
            MaterialTheme(colorScheme = overrides?.let { scheme.overriddenBy(it) } ?: scheme) {
                (content as (Composer, Int) -> Unit)(currentComposer, 0)
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** This scheme with each colour that [o] sets replaced. */
    private fun ColorScheme.overriddenBy(o: OverridableColourScheme): ColorScheme {
        // An override is an Int colour packed as ARGB, as Color(Int) reads it; for example
        // 0xFF000000.toInt() gives opaque black. A null override falls back to the scheme's own
        // colour.
        fun Int?.or(colour: Color) = if (this != null) Color(this) else colour
        // Only the roles named in this copy call can be overridden. Any other ColorScheme role
        // keeps the value from the base light or dark scheme.
        return copy(
            primary = o.primary.or(primary), onPrimary = o.onPrimary.or(onPrimary),
            primaryContainer = o.primaryContainer.or(primaryContainer), onPrimaryContainer = o.onPrimaryContainer.or(onPrimaryContainer),
            inversePrimary = o.inversePrimary.or(inversePrimary), secondary = o.secondary.or(secondary),
            onSecondary = o.onSecondary.or(onSecondary), secondaryContainer = o.secondaryContainer.or(secondaryContainer),
            onSecondaryContainer = o.onSecondaryContainer.or(onSecondaryContainer), tertiary = o.tertiary.or(tertiary),
            onTertiary = o.onTertiary.or(onTertiary), tertiaryContainer = o.tertiaryContainer.or(tertiaryContainer),
            onTertiaryContainer = o.onTertiaryContainer.or(onTertiaryContainer), background = o.background.or(background),
            onBackground = o.onBackground.or(onBackground), surface = o.surface.or(surface), onSurface = o.onSurface.or(onSurface),
            surfaceVariant = o.surfaceVariant.or(surfaceVariant), onSurfaceVariant = o.onSurfaceVariant.or(onSurfaceVariant),
            surfaceTint = o.surfaceTint.or(surfaceTint), inverseSurface = o.inverseSurface.or(inverseSurface),
            inverseOnSurface = o.inverseOnSurface.or(inverseOnSurface), error = o.error.or(error), onError = o.onError.or(onError),
            errorContainer = o.errorContainer.or(errorContainer), onErrorContainer = o.onErrorContainer.or(onErrorContainer),
            outline = o.outline.or(outline), outlineVariant = o.outlineVariant.or(outlineVariant), scrim = o.scrim.or(scrim),
        )
    }
}
