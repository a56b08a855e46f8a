/*
 * Replays PresenceIndicator with the stored presence and size when invoked with a Composer,
 * forcing bit 0 of changed on before ComposeSupport.updateChangedFlags.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import runtime.ComposeSupport

class PresenceIndicatorLambda(
    val presence: PresenceState,
    val size: Float,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, scopeChanged: Int) {
        PresenceIndicator(
            presence = presence,
            size = size,
            composer = composer,
            changed = ComposeSupport.updateChangedFlags(changed or 1)
        )
    }
}
