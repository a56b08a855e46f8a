// Joins the shrunk material3 names of the open channel's top bar: TopAppBar (O_2) and Checkbox (u0_2) in compiled
// form, and ColorScheme's onSurface as the packed Long that Java callers pass on (its getter's JVM name has a '-').
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@OptIn(ExperimentalMaterial3Api::class)
object O_2 {
    /**
     * TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior) in
     * compiled form; defaults bits 1–7 keep TopAppBar's own for the arguments after the title.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun d(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: WindowInsets?,
        colors: TopAppBarColors?, scrollBehavior: TopAppBarScrollBehavior?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            TopAppBar(
                title = title as @Composable () -> Unit,
                modifier = if (defaults and 2 == 0) modifier!! else Modifier,
                navigationIcon = if (defaults and 4 == 0) navigationIcon as @Composable () -> Unit else ({}),
                actions = if (defaults and 8 == 0) actions as @Composable RowScope.() -> Unit else ({}),
                expandedHeight = if (defaults and 16 == 0) Dp(expandedHeight) else TopAppBarDefaults.TopAppBarExpandedHeight,
                windowInsets = if (defaults and 32 == 0) windowInsets!! else TopAppBarDefaults.windowInsets,
                colors = if (defaults and 64 == 0) colors!! else TopAppBarDefaults.topAppBarColors(),
                scrollBehavior = if (defaults and 128 == 0) scrollBehavior else null,
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

object u0_2 {
    /** Checkbox(checked, onCheckedChange, modifier, enabled, colors, interactionSource) in compiled form; defaults bits 2–5 keep its own. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier?, enabled: Boolean, colors: CheckboxColors?,
        interactionSource: MutableInteractionSource?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            Checkbox(
                checked, onCheckedChange as ((Boolean) -> Unit)?,
                if (defaults and 4 == 0) modifier!! else Modifier,
                if (defaults and 8 == 0) enabled else true,
                if (defaults and 16 == 0) colors!! else CheckboxDefaults.colors(),
                if (defaults and 32 == 0) interactionSource else null,
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

object ColorSchemes {
    /** The scheme's onSurface colour as its packed value. */
    @JvmStatic
    fun onSurface(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()

    @JvmStatic
    fun background(scheme: ColorScheme): Long = scheme.background.value.toLong()

    @JvmStatic
    fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()

    /** The theme's colour scheme, read with the caller's composer. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun current(composer: Composer): ColorScheme {
        val read: @androidx.compose.runtime.Composable () -> ColorScheme = { MaterialTheme.colorScheme }
        return (read as (Composer, Int) -> ColorScheme)(composer, 0)
    }
}
