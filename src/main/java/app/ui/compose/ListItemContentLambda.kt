/*
 * Keeps the content slots, click handler and flags for one ListItem call and passes them all back
 * when invoked with a Composer.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.ComposeSupport

class ListItemContentLambda(
    val headlineContent: (Composer, Int) -> Unit,
    val leadingContent: (Composer, Int) -> Unit,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val overlineContent: ((Composer, Int) -> Unit)?,
    val trailingContent: ((Composer, Int) -> Unit)?,
    val enabled: Boolean,
    val selected: Boolean,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, scopeChanged: Int) {
        // headlineContent and leadingContent are required slots while overlineContent and
        // trailingContent may be null; all reach ListItem untouched, and only changed is
        // rewritten, with or 1 turning a stored 8 into 9.
        ListItem(
            headlineContent = headlineContent,
            leadingContent = leadingContent,
            onClick = onClick,
            modifier = modifier,
            overlineContent = overlineContent,
            trailingContent = trailingContent,
            enabled = enabled,
            selected = selected,
            composer = composer,
            changed = ComposeSupport.updateChangedFlags(changed or 1),
            defaults = defaults
        )
    }
}
