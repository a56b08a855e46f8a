/*
 * Replays a NamedAction call from its stored name, modifier, optional style, hint, weight and two
 * optional click handlers.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.ComposeSupport

class NamedActionLambda(
    val name: String,
    val modifier: Modifier,
    val style: AppSettings?,
    val hint: String,
    val weight: Float,
    val onClick: (() -> Unit)?,
    val onLongClick: (() -> Unit)?,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, scopeChanged: Int) {
        // Either click handler may be null and is forwarded as null; changed has bit 0 forced on
        // while defaults is passed unchanged.
        NamedAction(
            name = name,
            modifier = modifier,
            style = style,
            hint = hint,
            weight = weight,
            onClick = onClick,
            onLongClick = onLongClick,
            composer = composer,
            changed = ComposeSupport.updateChangedFlags(changed or 1),
            defaults = defaults
        )
    }
}
