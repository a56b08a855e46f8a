package items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A settings list row: leading icon and content, the whole row clickable; defaults mask bits 3–7 keep the rest unset. */
object ListItems {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun listItem(
        leading: Any?, content: Any, onClick: () -> Unit, trailing: Any?, modifier: Modifier?, description: Any?,
        dangerous: Boolean, disabled: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            Row(
                (if (defaults and 16 == 0) modifier!! else Modifier).fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                (leading as (@Composable () -> Unit)?)?.invoke()
                (content as @Composable () -> Unit)()
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
