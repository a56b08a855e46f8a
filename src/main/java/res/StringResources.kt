// Joins res.StringResources onto stringResource (the stand-in in stubs/android reads the Activity's resources).
package res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object StringResources {
    /** stringResource(id) in compiled form. */
    @Suppress("UNCHECKED_CAST")
    fun stringResource(composer: Composer, id: Int): String {
        val content: @Composable () -> String = { androidx.compose.ui.res.stringResource(id) }
        return (content as (Composer, Int) -> String)(composer, 0)
    }
}
