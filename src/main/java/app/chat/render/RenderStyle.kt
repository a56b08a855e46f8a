package app.chat.render

import androidx.compose.runtime.compositionLocalOf

/** How rendered content is drawn below it: [enabled] turns the styled rendering on. */
data class RenderStyle(val enabled: Boolean = true)

val LocalRenderStyle = compositionLocalOf { RenderStyle() }
