// Joins the shrunk m9.j_2 (a shrinker-merged class) onto Compose: TopAppBarDefaults' window insets and
// painterResource, both in compiled form.
package m9

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object j_2 {
    /** TopAppBarDefaults.windowInsets (TopAppBar's windowInsets argument). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun J(composer: Composer): WindowInsets {
        val content: @Composable () -> WindowInsets = { TopAppBarDefaults.windowInsets }
        return (content as (Composer, Int) -> WindowInsets)(composer, 0)
    }

    /** painterResource(id) */
    @JvmStatic
    fun O(composer: Composer, id: Int): Painter = app.user.vectorPainter(composer, id)
}
