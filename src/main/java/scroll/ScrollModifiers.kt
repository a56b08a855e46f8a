// Joins scroll.ScrollModifiers onto Compose foundation's scrolling.
package scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ScrollModifiers {
    /** Modifier.verticalScroll(state) */
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /** rememberScrollState() in compiled form. */
    @Suppress("UNCHECKED_CAST")
    fun rememberScrollState(composer: Composer): ScrollState {
        val content: @Composable () -> ScrollState = { androidx.compose.foundation.rememberScrollState() }
        return (content as (Composer, Int) -> ScrollState)(composer, 0)
    }
}
