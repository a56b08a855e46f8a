// Joins the shrunk w names onto Compose foundation's overscroll and scroll clipping (org.jetbrains.compose.foundation).
// The Android-only pieces (LocalOverscrollConfiguration, the edge-effect overscroll) stand in stubs/android/w.
package w

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.overscroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

typealias t0_2 = OverscrollEffect

/** effectModifier: the modifier that draws the effect */
fun OverscrollEffect.c(): Modifier = Modifier.overscroll(this)

/** The clip modifiers of scrollable containers. */
object C_2 {
    /** HorizontalScrollableClipModifier */
    val b: Modifier = Modifier.clipScrollableContainer(Orientation.Horizontal)

    /** VerticalScrollableClipModifier */
    val c: Modifier = Modifier.clipScrollableContainer(Orientation.Vertical)
}

object q0_2 {
    /** NoOpOverscrollEffect: scrolls and flings pass through untouched, nothing is drawn. */
    val s: OverscrollEffect = object : OverscrollEffect {
        override fun applyToScroll(delta: Offset, source: NestedScrollSource, performScroll: (Offset) -> Offset) =
            performScroll(delta)

        override suspend fun applyToFling(velocity: Velocity, performFling: suspend (Velocity) -> Velocity) {
            performFling(velocity)
        }

        override val isInProgress: Boolean get() = false
    }
}

typealias ScrollState = androidx.compose.foundation.ScrollState
