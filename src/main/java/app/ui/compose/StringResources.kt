package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

/** stringResource in compiled form: the string [resId] from the Resources of the context in composition. */
object StringResources {
    @JvmStatic
    fun get(composer: Composer, resId: Int): String = composer.consume(LocalContext).resources.getString(resId)
}
