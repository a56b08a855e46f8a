/*
 * Measure policy for a box. Every child is measured with the same constraints, and the box size is
 * the larger of the incoming minimums and the biggest child. Placement is delegated to
 * SingleChildPlacement or BoxPlacementLambda, which receive the measured placeables, the box size
 * and this policy. With no children, the box takes exactly the minimum width and height.
 */
package layout

import measure.Measurable
import measure.MeasurePolicy
import measure.MeasureResult
import measure.MeasureScope
import measure.Placeable
import ui.BoxAlignment
import unit.Constraints
import kotlin.jvm.internal.Ref

data class BoxMeasurePolicy(
    val alignment: BoxAlignment,
    val propagateMinConstraints: Boolean,
) : MeasurePolicy {
    override fun measure(
        scope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        if (measurables.isEmpty()) {
            return scope.layout(
                constraints.minWidth,
                constraints.minHeight,
            ) {}
        } else {
            // Without propagateMinConstraints, children may end up smaller than the box, because
            // their minimums are reset to zero while the maximums stay.
            val contentConstraints =
                if (propagateMinConstraints) {
                    constraints
                } else {
                    constraints.copy(minWidth = 0, minHeight = 0)
                }

            if (measurables.size == 1) {
                // Single child: the box is at least as large as the child
                val measurable = measurables[0]
                val isParentData = measurable.parentData is ParentDataMarker

                val placeable = measurable.measure(contentConstraints)

                // Example: minWidth 100 and a child 60 wide give a box 100 wide, while a child 140
                // wide gives 140. The placement block receives both the child and the box size.
                val maxWidth = maxOf(constraints.minWidth, placeable.width)
                val maxHeight = maxOf(constraints.minHeight, placeable.height)

                return scope.layout(
                    maxWidth,
                    maxHeight,
                    placementBlock = SingleChildPlacement(placeable, measurable, scope, maxWidth, maxHeight, this),
                )
            }

            // Several children: the box takes the largest width and height among them
            val placeables = arrayOfNulls<Placeable>(measurables.size)
            // The running maxima start at the minimum constraints, so the box never shrinks below
            // them even when every child is smaller. The IntRef holders are handed to
            // BoxPlacementLambda as they are.
            val maxWidth = Ref.IntRef()
            maxWidth.element = constraints.minWidth
            val maxHeight = Ref.IntRef()
            maxHeight.element = constraints.minHeight
            for (i in measurables.indices) {
                val measurable = measurables[i]
                val isParentData = measurable.parentData is ParentDataMarker

                val placeable = measurable.measure(contentConstraints)
                placeables[i] = placeable
                maxWidth.element = maxOf(maxWidth.element, placeable.width)
                maxHeight.element = maxOf(maxHeight.element, placeable.height)
            }
            return scope.layout(
                maxWidth.element,
                maxHeight.element,
                placementBlock = BoxPlacementLambda(placeables, measurables, scope, maxWidth, maxHeight, this),
            )
        }
    }
}
