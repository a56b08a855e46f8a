// Joins the runtime.* spellings of the Compose runtime onto androidx.compose.runtime.
package runtime

import kotlinx.coroutines.cancel

typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias UiComposerImpl = androidx.compose.runtime.Composer
typealias CompositionLocalMap = androidx.compose.runtime.CompositionLocalMap

/** end(isNode): closes the open node, or else the open group. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

object ComposeSupport {
    /** updateChangedFlags (published for compiled code only, so Kotlin sources see it as internal) */
    @JvmStatic
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** Runs [content] in the caller's composition, as compiled code calls a composable: with its composer. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun compose(composer: Composer, content: @androidx.compose.runtime.Composable () -> Unit) =
        (content as (Composer, Int) -> Unit)(composer, 0)

    /** Updater.set */
    @JvmStatic
    fun <V> set(composer: Composer, value: V, block: Function2<*, V, Unit>) = Updater.set(composer, value, block)
}

/** The same helpers under the name the channel sheet uses. */
typealias ComposeHelpers = ComposeSupport

/** Updater.set, as the runtime inlines it: on insert or a changed value, remember it and apply it to the node. */
object Updater {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <V> set(composer: Composer, value: V, block: Function2<*, V, Unit>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block as Function2<Any?, V, Unit>)
        }
    }
}

/** Updater.set, as the list rows call it. */
typealias NodeUpdater = Updater

/** A state read and written untyped by the compiled code. */
typealias MutableStateImpl = androidx.compose.runtime.MutableState<Any?>

/** Composer.Companion: Empty marks a slot nothing was remembered in yet. */
object ComposerCompanion {
    val Empty: Any get() = androidx.compose.runtime.Composer.Empty
}

/** skipping */
fun Composer.isSkipping(): Boolean = skipping

/** endGroup(isNode): closes the open node, or else the open group. */
fun Composer.endGroup(isNode: Boolean) = end(isNode)

/** currentCompositionLocalMap, called as a getter. */
fun Composer.currentCompositionLocalMap(): CompositionLocalMap = this.currentCompositionLocalMap

/** The scope's restart block, set through updateScope; the runtime keeps it to itself, so it can't be read back. */
var androidx.compose.runtime.ScopeUpdateScope.block: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("the restart block is write-only")
    set(value) = updateScope(value)

/**
 * What rememberCoroutineScope remembers: the composition's coroutine scope, cancelled when the
 * composition forgets it (the runtime's own holder is published for inlining only).
 */
class CoroutineScopeHolder(val coroutineScope: kotlinx.coroutines.CoroutineScope) : androidx.compose.runtime.RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = coroutineScope.cancel()
    override fun onAbandoned() = coroutineScope.cancel()
}

/** Effects in compiled form. */
object Effects {
    /** createCompositionCoroutineScope: a scope on the composition's effect context plus [context]. */
    @JvmStatic
    fun createCoroutineScope(context: kotlin.coroutines.CoroutineContext, composer: Composer): kotlinx.coroutines.CoroutineScope =
        Scopes.create(context, composer)

    /** LaunchedEffect(key, block) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchedEffect(composer: Composer, key: Any?, block: (Any?, Any?) -> Any?) {
        val effect = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        val content: @androidx.compose.runtime.Composable () -> Unit = { androidx.compose.runtime.LaunchedEffect(key, effect) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** DisposableEffect(key, effect) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun disposableEffect(key: Any?, effect: (Any?) -> Any?, composer: Composer) =
        ComposeSupport.compose(composer) {
            androidx.compose.runtime.DisposableEffect(key, effect as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult)
        }
}

/** Runtime helpers in compiled form. */
object RuntimeHelpers {
    /** Updater.set */
    @JvmStatic
    fun <V> updateNode(composer: Composer, value: V, block: Function2<*, V, Unit>) = Updater.set(composer, value, block)

    /** mutableStateOf(value), typed as the compiled code reads it. */
    @JvmStatic
    fun mutableStateOf(value: Any?): MutableStateImpl = androidx.compose.runtime.mutableStateOf(value)
}

/** updateChangedFlags, as the restart lambdas call it unqualified. */
fun updateChangedFlags(flags: Int): Int = ComposeSupport.updateChangedFlags(flags)

/** The composer's defaults: EMPTY marks a slot nothing was remembered in yet. */
object ComposerDefaults {
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
