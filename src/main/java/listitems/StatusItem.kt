package listitems

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import presence.Presence

/** The presence row: the presence's name; a click runs [onClick]. */
object StatusItem {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun show(presence: Presence, onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Text(presence.name, (modifier ?: Modifier).clickable(onClick = onClick))
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
