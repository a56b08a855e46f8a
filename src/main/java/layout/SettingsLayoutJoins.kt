// Joins the layout.* spellings used by the settings screens onto foundation-layout (org.jetbrains.compose.foundation).
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.fillMaxSize

/** Arrangement's members, spacings in dp. */
object Arrangements {
    val top: androidx.compose.foundation.layout.Arrangement.Vertical get() = androidx.compose.foundation.layout.Arrangement.Top
    val TOP: androidx.compose.foundation.layout.Arrangement.Vertical get() = top
    fun spacedBy(space: Float): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = androidx.compose.foundation.layout.Arrangement.spacedBy(space.dp)
    val defaultArrangement: androidx.compose.foundation.layout.Arrangement.Vertical get() = androidx.compose.foundation.layout.Arrangement.Top
}

/** The Box measure policy (cached for the common alignments, as Box does). */
object BoxLayouts {
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        LayoutInternals.boxMeasurePolicy(alignment, propagateMinConstraints)
}

/** The remembered Column measure policy. */
object ColumnLayouts {
    fun columnMeasurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        LayoutInternals.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/** The remembered Row measure policy. */
object RowLayouts {
    fun rowMeasurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        Rows.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

/** RowScopeInstance, with RowScope's member extension weight called with the modifier first. */
class RowScopeInstance private constructor() {
    fun weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(LayoutInternals.rowScope()) { modifier.weight(weight, fill) }

    companion object {
        @JvmField
        val INSTANCE = RowScopeInstance()
    }
}

/** Spacer(modifier) in compiled form. */
object Spacers {
    fun spacer(composer: Composer, modifier: Modifier) = LayoutSupport.spacer(composer, modifier)
}

/** The remembered Column measure policy, as the channel lists' empty message builds it. */
object MeasurePolicies {
    fun create(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ColumnLayouts.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/** The same, as the list rows (app/channel/ChannelListItemRenderer2.kt) build it. */
typealias ColumnPolicies = MeasurePolicies

/** The system bars' insets, read in the caller's composition. */
object WindowInsetsHolders {
    class Holder(val insets: androidx.compose.foundation.layout.WindowInsets)

    @Suppress("UNCHECKED_CAST")
    fun current(composer: Composer): Holder {
        val read: @androidx.compose.runtime.Composable () -> androidx.compose.foundation.layout.WindowInsets =
            { androidx.compose.foundation.layout.WindowInsets.systemBars }
        return Holder((read as (Composer, Int) -> androidx.compose.foundation.layout.WindowInsets)(composer, 0))
    }
}

/** A screen's body: the whole space the screen gives it. */
fun Modifier.screenLayout(): Modifier = fillMaxSize()
