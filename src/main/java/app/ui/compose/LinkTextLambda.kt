/*
 * Replays TextComposables.LinkText with the stored text, url and modifier when invoked with a
 * Composer; changed gets bit 0 set before ComposeSupport.updateChangedFlags, while defaults is
 * passed as is.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.ComposeSupport

class LinkTextLambda(
    val text: String,
    val url: String,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, scopeChanged: Int) {
        TextComposables.LinkText(
            text = text,
            url = url,
            modifier = modifier,
            composer = composer,
            changed = ComposeSupport.updateChangedFlags(changed or 1),
            defaults = defaults
        )
    }
}
