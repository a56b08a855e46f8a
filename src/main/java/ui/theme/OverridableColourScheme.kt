/*
 * Holds a user's colour overrides for the app's theme, one nullable value for each of 29 scheme
 * colours; an instance built with no arguments overrides nothing. Encoding and decoding go through
 * OverridableColourSchemeSerializer rather than a generated serializer. The secondary constructor
 * takes a leading mask and then all 29 colours. It passes them to the primary constructor by
 * position, in the same order. A new colour must go at the same place in both parameter lists and
 * the forwarding call, or decoded values land on the wrong field. As a data class, copy can change
 * one override and keep the rest.
 */
package ui.theme

import kotlinx.serialization.Serializable

/**
 * Theme colours that override the scheme's own, as ARGB ints; null leaves that colour as the
 * theme has it.
 */
@Serializable(with = OverridableColourSchemeSerializer::class)
data class OverridableColourScheme(
    val primary: Int? = null,
    val onPrimary: Int? = null,
    val primaryContainer: Int? = null,
    val onPrimaryContainer: Int? = null,
    val inversePrimary: Int? = null,
    val secondary: Int? = null,
    val onSecondary: Int? = null,
    val secondaryContainer: Int? = null,
    val onSecondaryContainer: Int? = null,
    val tertiary: Int? = null,
    val onTertiary: Int? = null,
    val tertiaryContainer: Int? = null,
    val onTertiaryContainer: Int? = null,
    val background: Int? = null,
    val onBackground: Int? = null,
    val surface: Int? = null,
    val onSurface: Int? = null,
    val surfaceVariant: Int? = null,
    val onSurfaceVariant: Int? = null,
    val surfaceTint: Int? = null,
    val inverseSurface: Int? = null,
    val inverseOnSurface: Int? = null,
    val error: Int? = null,
    val onError: Int? = null,
    val errorContainer: Int? = null,
    val onErrorContainer: Int? = null,
    val outline: Int? = null,
    val outlineVariant: Int? = null,
    val scrim: Int? = null,
) {
    /**
     * The serializer's constructor: seen1 marks the elements read. Every default is null, the
     * value an unread element already holds, so the mask changes nothing.
     */
    constructor(
        seen1: Int,
        primary: Int?,
        onPrimary: Int?,
        primaryContainer: Int?,
        onPrimaryContainer: Int?,
        inversePrimary: Int?,
        secondary: Int?,
        onSecondary: Int?,
        secondaryContainer: Int?,
        onSecondaryContainer: Int?,
        tertiary: Int?,
        onTertiary: Int?,
        tertiaryContainer: Int?,
        onTertiaryContainer: Int?,
        background: Int?,
        onBackground: Int?,
        surface: Int?,
        onSurface: Int?,
        surfaceVariant: Int?,
        onSurfaceVariant: Int?,
        surfaceTint: Int?,
        inverseSurface: Int?,
        inverseOnSurface: Int?,
        error: Int?,
        onError: Int?,
        errorContainer: Int?,
        onErrorContainer: Int?,
        outline: Int?,
        outlineVariant: Int?,
        scrim: Int?,
    ) : this(
        primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
        secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary,
        onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground,
        surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint,
        inverseSurface, inverseOnSurface, error, onError, errorContainer,
        onErrorContainer, outline, outlineVariant, scrim,
    )

    /**
     * The companion has no members, so extension functions and properties on
     * OverridableColourScheme.Companion can be called on the class name.
     */
    companion object
}
