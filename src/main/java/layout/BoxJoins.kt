// Joins the layout.* spellings of Compose foundation-layout's Box pieces (org.jetbrains.compose.foundation).
package layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import runtime.ComposeSupport

/** Box as compiled code calls it, with the caller's composer; the content is a BoxScope composable. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun Box(modifier: Modifier, alignment: Alignment, propagateMinConstraints: Boolean, content: Any, composer: Composer, changed: Int, default: Int) =
    ComposeSupport.compose(composer) {
        androidx.compose.foundation.layout.Box(modifier, alignment, propagateMinConstraints) {
            (content as (BoxScope, Composer, Int) -> Unit)(this, currentComposer, 0)
        }
    }

/** The scope that BoxWithConstraints' copy (BoxWithConstraintsScopeImpl) implements, with its sizes as plain floats. */
interface BoxWithConstraintsScope

/** Density.toDp(px) as BoxWithConstraints' copy reads it: the pixels in dp, as a plain float. */
fun androidx.compose.ui.unit.Density.toDp(px: Int): Float = px / density
