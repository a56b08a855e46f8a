package components

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import sheets.SheetButton

/** A sheet's action row (a [SheetButton]); a destructive one shows its icon and headline in the error colour. */
@Composable
fun SheetMenuItem(
    leadingContent: @Composable () -> Unit,
    headlineContent: @Composable () -> Unit,
    onClick: () -> Unit,
    isDestructive: Boolean = false,
) {
    val color = if (isDestructive) MaterialTheme.colorScheme.error else null
    val tinted = { content: @Composable () -> Unit ->
        @Composable { CompositionLocalProvider(LocalContentColor provides (color ?: LocalContentColor.current)) { content() } }
    }
    SheetButton(tinted(headlineContent), tinted(leadingContent), onClick)
}

/** A block of a sheet's header. */
@Composable
fun SheetSection(content: @Composable () -> Unit) = content()
