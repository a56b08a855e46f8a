// Joins the shrunk a7.a_2 (activity-compose's BackHandler file) onto Compose's back handler.
package a7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.backhandler.BackHandler

object a_2 {
    /** BackHandler(enabled, onBack) in compiled form. */
    @JvmStatic
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { BackHandler(enabled) { onBack() } }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
