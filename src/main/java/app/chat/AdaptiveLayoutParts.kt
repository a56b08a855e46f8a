// The app root's content and restart block, as AdaptiveLayout.Content builds them.
package app.chat

import androidx.compose.runtime.Composer
import runtime.ComposeSupport.updateChangedFlags

/** The root's content: the shell (ScreenContentLambda2), built with the same arguments in the same order. */
typealias AdaptiveLayoutContent = ScreenContentLambda2

/** AdaptiveLayout.Content's restart block. */
class AdaptiveLayoutRestart(
    private val windowSizeClass: Z.c_2, private val text: String?, private val enabled: Boolean, private val state: v4.m0_2?,
    private val primaryFlag: Boolean, private val secondaryFlag: Boolean, private val onPrimary: Function0<*>?,
    private val onSecondary: Function0<*>?, private val onTertiary: Function0<*>?, private val onRetryConnection: L.N0_2,
    private val onResult: Function1<*, *>?, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = AdaptiveLayout.Content(
        windowSizeClass, text, enabled, state, primaryFlag, secondaryFlag, onPrimary, onSecondary, onTertiary,
        onRetryConnection, onResult, composer, updateChangedFlags(changed or 1), defaults,
    )
}
