/*
 * Exposes Material 3's circular progress indicator as a function that takes a composer. A null
 * modifier falls back to the empty Modifier.
 */
package progress

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.ComposeSupport.compose

object Indicators {
    /** CircularProgressIndicator(modifier) in compiled form. */
    fun loadingIndicator(modifier: Modifier?, composer: Composer, changed: Int) =
        compose(composer) { CircularProgressIndicator(modifier ?: Modifier) }
}
