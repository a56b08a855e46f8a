package sheets

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** One action row of a bottom sheet: a headline with a leading icon, clicked as a whole. */
@Composable
fun SheetButton(
    headlineContent: @Composable () -> Unit,
    leadingContent: @Composable () -> Unit,
    onClick: () -> Unit
) {
    ListItem(
        headlineContent = headlineContent,
        leadingContent = leadingContent,
        modifier = Modifier.clickable(onClick = onClick)
    )
}
