// Joins the shrunk n3.d_2 onto Compose foundation's Canvas, in compiled form.
package n3

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import runtime.ComposeSupport.compose

object d_2 {
    /** Canvas(modifier, onDraw) */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) =
        compose(composer) { Canvas(modifier, onDraw as DrawScope.() -> Unit) }
}
