/*
 * Scope that exposes the incoming constraints' maximum width and height in dp using the given
 * density. It reports Float.POSITIVE_INFINITY for either axis when the constraints leave that axis
 * unbounded.
 */
package layout

import measure.Density
import unit.Constraints

data class BoxWithConstraintsScopeImpl(
    val density: Density,
    val constraints: Constraints,
) : BoxWithConstraintsScope {
    val maxWidth: Float
        get() =
            if (constraints.hasBoundedWidth) {
                density.toDp(constraints.maxWidth)
            } else {
                Float.POSITIVE_INFINITY
            }

    val maxHeight: Float
        get() =
            if (constraints.hasBoundedHeight) {
                density.toDp(constraints.maxHeight)
            } else {
                Float.POSITIVE_INFINITY
            }
}
