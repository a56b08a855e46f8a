// Joins the shrunk n3.d_2 (merged top-level functions) onto the JetBrains markdown parser's constraint functions
// (org.jetbrains:markdown-jvm) and Compose foundation's Canvas.
package n3

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import org.intellij.markdown.parser.constraints.getCharsEaten
import runtime.ComposeSupport.compose

object d_2 {
    /** getCharsEaten */
    fun j(constraints: za.e_2, line: CharSequence): Int = constraints.getCharsEaten(line)

    /** Canvas(modifier, onDraw) in compiled form */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) =
        compose(composer) { Canvas(modifier, onDraw as DrawScope.() -> Unit) }
}
