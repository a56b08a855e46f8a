// Joins the shrunk D.d_2 (merged foundation-layout helpers) onto Compose foundation (org.jetbrains.compose.foundation).
package D

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Modifier

object d_2 {
    /** Modifier.safeDrawingPadding */
    fun h(modifier: Modifier): Modifier = modifier.safeDrawingPadding()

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
    fun g(space: Float) = layout.Arrangements.spacedBy(space)
}
