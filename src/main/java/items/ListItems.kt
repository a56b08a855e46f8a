package items

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.compose.ListItem

/** A settings list row: leading icon and content, the whole row clickable (app.ui.compose.ListItem); defaults mask bits 3–7 keep the rest unset. */
object ListItems {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun listItem(
        leading: Any?, content: Any, onClick: () -> Unit, trailing: Any?, modifier: Modifier?, description: Any?,
        dangerous: Boolean, disabled: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = ListItem(
        content as (Composer, Int) -> Unit, (leading ?: { _: Composer, _: Int -> }) as (Composer, Int) -> Unit, onClick,
        (if (defaults and 16 == 0) modifier!! else Modifier), null, trailing as ((Composer, Int) -> Unit)?, !disabled, false,
        composer, 0, 0,
    )
}
