/*
 * Provides row measure policies and a builder of packed Long constraints. rememberConstraints
 * returns one shared policy for the Start and Top combination, and otherwise remembers a new
 * policy keyed on both arguments, so a new one is built only when either changes. constraintsFor
 * forwards its inputs directly when the main axis is bounded and clamps them first when it is not.
 */
package layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.revolt.compose.ComposeHelpers
import ui.Alignments
import ui.VerticalAlignment
import kotlin.math.min

object ConstraintsHelper {
    val defaultConstraints =
        RowMeasurePolicy(
            Arrangement.Start,
            Alignments.Top,
        )

    @Composable
    fun rememberConstraints(
        horizontal: HorizontalArrangement,
        vertical: VerticalAlignment,
    ): RowMeasurePolicy =
        if (horizontal == Arrangement.Start && vertical == Alignments.Top) {
            defaultConstraints
        } else {
            remember(horizontal, vertical) {
                RowMeasurePolicy(horizontal, vertical)
            }
        }

    /** Builds constraints for measurement, clamping the sizes when [hasUnboundedMainAxis] is set. */
    fun constraintsFor(
        width: Int,
        height: Int,
        maxWidthOf: Int,
        hasUnboundedMainAxis: Boolean,
    ): Long {
        if (!hasUnboundedMainAxis) {
            // The bounded case passes 0 and maxWidthOf as the first pair and width and height as
            // the second, with no clamping.
            return ComposeHelpers.createConstraints(0, maxWidthOf, width, height)
        }

        val clampedMinW = min(width, 0x3FFFE)
        // A height of Int.MAX_VALUE is kept as it is, and the bucket is then sized from the
        // clamped width instead.
        val clampedMaxW = if (height == Int.MAX_VALUE) Int.MAX_VALUE else min(height, 0x3FFFE)
        // The remaining bound is sized from the clamped values above
        val bucket = ComposeHelpers.maxConstraintBucket(if (clampedMaxW == Int.MAX_VALUE) clampedMinW else clampedMaxW)
        // Example: width 500000 and height Int.MAX_VALUE give clampedMinW 0x3FFFE and leave
        // clampedMaxW at Int.MAX_VALUE, so the bucket comes from 0x3FFFE. With maxWidthOf 400 the
        // bound becomes min(bucket, 400), and with maxWidthOf Int.MAX_VALUE it stays unbounded.
        val boundedMax = if (maxWidthOf != Int.MAX_VALUE) min(bucket, maxWidthOf) else Int.MAX_VALUE
        return ComposeHelpers.createConstraints(
            min(bucket, 0),
            boundedMax,
            clampedMinW,
            clampedMaxW,
        )
    }
}
