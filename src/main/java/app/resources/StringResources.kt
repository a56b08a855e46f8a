// Joins app.resources.StringResources onto res.StringResources (stringResource in compiled form).
package app.resources

import androidx.compose.runtime.Composer

object StringResources {
    fun getString(composer: Composer, id: Int): String = res.StringResources.stringResource(composer, id)
}
