// Joins app.user.vectorPainter onto painterResource in compiled form.
package app.user

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/**
 * The cast lets painterResource run directly on the caller's composer, so it joins whatever group
 * the caller has open.
 */
@Suppress("UNCHECKED_CAST")
fun vectorPainter(composer: Composer, id: Int): Painter {
    val content: @Composable () -> Painter = { painterResource(id) }
    return (content as (Composer, Int) -> Painter)(composer, 0)
}
