// Stands in for Android Compose foundation's LocalOverscrollConfiguration and its edge-effect overscroll
// (Android only; Compose desktop has neither). Desktop draws no edge glow, so no configuration is provided.
package w

import android.content.Context
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.runtime.staticCompositionLocalOf

/** OverscrollConfiguration */
class OverscrollConfiguration

object s0_2 {
    /** LocalOverscrollConfiguration */
    val a = staticCompositionLocalOf<OverscrollConfiguration?> { null }
}

/** AndroidEdgeEffectOverscrollEffect: with no edge effect to draw here, it passes scrolls and flings through. */
class n_2(context: Context, configuration: OverscrollConfiguration) : OverscrollEffect by q0_2.s
