// Joins the shrunk D.d_2 (merged foundation-layout helpers) onto Compose foundation (org.jetbrains.compose.foundation).
package D

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Modifier

object d_2 {
    /** Modifier.safeDrawingPadding */
    fun h(modifier: Modifier): Modifier = modifier.safeDrawingPadding()

    /** Modifier.navigationBarsPadding */
    fun f(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    /** Modifier.imePadding */
    fun g(modifier: Modifier): Modifier = modifier.imePadding()

    /** Spacer(modifier) in compiled form. */
    fun b(composer: androidx.compose.runtime.Composer, modifier: Modifier) = layout.Spacers.spacer(composer, modifier)
}

/** columnMeasurePolicy in compiled form. */
object z_2 {
    fun a(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: androidx.compose.ui.Alignment.Horizontal,
          composer: androidx.compose.runtime.Composer, changed: Int) = layout.ColumnLayouts.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/** Arrangement's vertical constants and spacedBy. */
object l {
    @JvmField val c: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top
    @JvmField val e: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = androidx.compose.foundation.layout.Arrangement.Center
    fun g(space: Float) = layout.Arrangements.spacedBy(space)
}

/** The Box measure policy, and an empty Box(modifier) in compiled form. */
object s_2 {
    fun e(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean) =
        layout.LayoutInternals.boxMeasurePolicy(alignment, propagateMinConstraints)

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
        val content: @androidx.compose.runtime.Composable () -> Unit = { androidx.compose.foundation.layout.Box(modifier) }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}

/** A layout's measure policy. */
typealias B = androidx.compose.ui.layout.MeasurePolicy

/** ColumnScope's weight (fill = true), called with the modifier first. */
interface C_2 : androidx.compose.foundation.layout.ColumnScope {
    companion object {
        fun c(modifier: Modifier, weight: Float): Modifier = with(layout.LayoutInternals.columnScope()) { modifier.weight(weight) }
    }
}
