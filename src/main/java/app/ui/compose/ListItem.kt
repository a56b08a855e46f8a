/*
 * Bridges compiled-form content lambdas to Material3's ListItem. It opens a restart group, casts
 * each (Composer, Int) lambda to a composable one and draws the row. It then closes the group and
 * hands it a ListItemContentLambda holding every argument, so a recomposition can rerun the row on
 * its own.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.ComposeSupport

/**
 * A list row in compiled form: [headlineContent] beside [leadingContent] (and under [overlineContent], before
 * [trailingContent]), the row clickable while [enabled], tinted while [selected]; it restarts through
 * ListItemContentLambda. Defaults bit 3 leaves [modifier] out.
 */
@Suppress("UNCHECKED_CAST")
fun ListItem(
    headlineContent: (Composer, Int) -> Unit, leadingContent: (Composer, Int) -> Unit, onClick: () -> Unit, modifier: Modifier,
    overlineContent: ((Composer, Int) -> Unit)?, trailingContent: ((Composer, Int) -> Unit)?, enabled: Boolean, selected: Boolean,
    composer: Composer, changed: Int, defaults: Int,
) {
    val c = composer.startRestartGroup(-1785946009)
    ComposeSupport.compose(c) {
        // Example: defaults = 8 makes the bit test true, so the given modifier is dropped for a
        // bare Modifier before clickable is added.
        androidx.compose.material3.ListItem(
            headlineContent = headlineContent as @Composable () -> Unit,
            modifier = (if (defaults and 8 != 0) Modifier else modifier).clickable(enabled, onClick = onClick),
            overlineContent = overlineContent as (@Composable () -> Unit)?,
            leadingContent = leadingContent as @Composable () -> Unit,
            trailingContent = trailingContent as (@Composable () -> Unit)?,
            colors = if (selected) ListItemDefaults.colors(MaterialTheme.colorScheme.secondaryContainer) else ListItemDefaults.colors(),
        )
    }
    // When endRestartGroup gives null, no restart lambda is kept.
    c.endRestartGroup()?.updateScope(
        ListItemContentLambda(headlineContent, leadingContent, onClick, modifier, overlineContent, trailingContent, enabled, selected, changed, defaults),
    )
}
