// Stands in for ConstraintLayout-compose's layout scope (not served for the JVM): refs are created and counted as
// the library does, but the stand-in layout (card.CardLayout) places the constrained parts one under another in
// the order they are composed instead of solving their constraints.
package constraint

import androidx.compose.ui.Modifier

class ConstraintScope {
    /** The layout state: the refs made in this pass. */
    val layoutState = LayoutState()
    var referenceCount = 0
    var refsHolder: io.sentry.ReferencesHolder? = null

    fun createRef(): ConstrainedRef = ConstrainedRef(referenceCount++).also { layoutState.references.add(it) }

    class LayoutState {
        val references = mutableListOf<ConstrainedRef>()
    }

    companion object {
        /** Modifier.constrainAs(ref, constrainBlock): the stand-in keeps the modifier as it is. */
        @Suppress("UNUSED_PARAMETER")
        fun constrainAs(modifier: Modifier, ref: ConstrainedRef, block: (Any?) -> Unit): Modifier = modifier
    }
}

/** A constrained part's reference. */
data class ConstrainedRef(val id: Int)
