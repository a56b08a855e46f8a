package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A settings row: [icon], [headline] and [trailing]; a click runs [onClick] unless [disabled]. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun SettingsItem(
    modifier: Modifier?, icon: @Composable () -> Unit, headline: @Composable () -> Unit, disabled: Boolean,
    onClick: (() -> Unit)?, trailing: @Composable () -> Unit,
) = ListItem(
    headlineContent = headline, leadingContent = icon, trailingContent = trailing,
    modifier = (modifier ?: Modifier).let { m -> onClick?.takeUnless { disabled }?.let { m.clickable(onClick = it) } ?: m },
)
