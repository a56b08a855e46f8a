// Joins layout.Spacer (compiled form: composer, modifier) onto Compose foundation-layout's Spacer.
package layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
fun Spacer(composer: Composer, modifier: Modifier) {
    val content: @Composable () -> Unit = { androidx.compose.foundation.layout.Spacer(modifier) }
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** Spacer(modifier), called on the name as compiled code does. */
object Spacer {
    @JvmStatic
    fun emit(composer: Composer, modifier: Modifier) = Spacer(composer, modifier)
}
