// Joins resources.StringResources (stringResource in compiled form) onto the stringResource stand-in.
package resources

import androidx.compose.runtime.Composer

object StringResources {
    /** stringResource(id) */
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = Strings.getString(composer, id)

    /** stringResource(id) */
    @JvmStatic
    fun string(composer: Composer, id: Int): String = Strings.getString(composer, id)
}
