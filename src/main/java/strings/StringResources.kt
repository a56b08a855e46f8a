// Joins strings.StringResources (stringResource in compiled form) onto the stringResource stand-in.
package strings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object StringResources {
    /** stringResource(id, args) */
    @Suppress("UNCHECKED_CAST")
    fun formatted(id: Int, args: Array<Any?>, composer: Composer): String {
        val read: @Composable () -> String = { stringResource(id, *args.requireNoNulls()) }
        return (read as (Composer, Int) -> String)(composer, 0)
    }

    /** stringResource(id) */
    fun string(composer: Composer, id: Int): String = resources.Strings.getString(composer, id)
}
