// Joins icons.IconsKt.vectorPainter (a drawable by id, in compiled form) onto the painterResource stand-in.
package icons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object IconsKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun vectorPainter(composer: Composer, id: Int): Painter {
        val read: @Composable () -> Painter = { painterResource(id) }
        return (read as (Composer, Int) -> Painter)(composer, 0)
    }
}
