// The crossfade's lambdas (CrossfadeContent and ItemSwitcher in app/ui/settings/SettingsScreens.kt).
package animation

import androidx.compose.runtime.Composer
import runtime.ComposeSupport.updateChangedFlags
import animationcore.AnimationSpec
import animationcore.Transition
import app.ui.settings.CrossfadeContent
import composables.ComposableLambdaImpl
import ui.Modifier

/** CrossfadeContent's restart block: composes it again with the arguments it was called with. */
class CrossfadeRestart(
    val targetState: Any?, val modifier: Modifier?, val transitionSpec: AnimationSpec?, val label: String?,
    val content: ComposableLambdaImpl?, val changed: Int, val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        CrossfadeContent(targetState, modifier, transitionSpec, label, content, composer, updateChangedFlags(changed or 1), defaults)
}

/** The crossfade's default content key: the item itself. */
class DefaultContentKey private constructor() : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = item

    companion object {
        @JvmField
        val INSTANCE = DefaultContentKey()
    }
}

/** Once the transition has settled, drops every listed item that isn't its target. */
class RemoveHiddenItems(val transition: Transition, val kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = item != transition.targetState.value
}

typealias AnimatedVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope

/** The scope of a nav host entry's animated content. */
typealias ScopeModifier = androidx.compose.animation.AnimatedContentScope
