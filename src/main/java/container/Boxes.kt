// Joins container.Boxes (Box in compiled form) onto Compose foundation-layout's Box.
package container

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import runtime.ComposeSupport.compose

object Boxes {
    /** Box(modifier, contentAlignment, propagateMinConstraints, content); defaults bits 1–2 keep its own. */
    fun box(modifier: Modifier?, alignment: Alignment?, propagateMinConstraints: Boolean, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) {
            Box(modifier ?: Modifier, alignment ?: Alignment.TopStart, propagateMinConstraints) { content(this as BoxScope, androidx.compose.runtime.currentComposer, 0) }
        }
}
