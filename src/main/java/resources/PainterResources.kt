// Joins resources.PainterResources (painterResource in compiled form) onto the painterResource stand-in.
package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object PainterResources {
    fun painterResource(composer: Composer, id: Int): Painter = icons.IconsKt.vectorPainter(composer, id)
}
