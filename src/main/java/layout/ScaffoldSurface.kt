package layout

/** The Box measure policy, under the name the image viewer asks for it. */
object ScaffoldSurface {
    fun boxPolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean) =
        LayoutInternals.boxMeasurePolicy(alignment, propagateMinConstraints)
}
