// Joins resources.Strings (stringResource in compiled form) onto the stringResource stand-in.
package resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object Strings {
    /** stringResource(id), read with the caller's composer. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getString(composer: Composer, id: Int): String {
        val read: @Composable () -> String = { stringResource(id) }
        return (read as (Composer, Int) -> String)(composer, 0)
    }

    /** stringResource(id) in compiled form. */
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = getString(composer, id)
}

/** stringResource(id) with the caller's composer, as the report dialogs' slots call it. */
fun resolveString(composer: Composer, id: Int): String = Strings.getString(composer, id)
